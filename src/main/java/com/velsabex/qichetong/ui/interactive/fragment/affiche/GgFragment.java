/*
 * Shows a list of notice texts fetched through the presenter each time the fragment resumes or is
 * lazily loaded. The presenter answers through onGonggaoReturn with a JSON string, which is turned
 * into the "content" strings of its "list" array and handed to the ListView through an
 * ArrayAdapter. Error shows a toast, and the other view callbacks do nothing here.
 */
package com.velsabex.qichetong.ui.interactive.fragment.affiche;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.interactive.interactivelist.FabiaoPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.view.interactive.interactivelist.FaBiaoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公告
 */
public class GgFragment extends BaseMvpFragment<FabiaoPresenter> implements FaBiaoView {

    private ListView listGg;
    private Dialog loadDialogUtils;
    List<String> ggList = new ArrayList<>();
    List<String> ggList2 = new ArrayList<>();

    @Override
    protected FabiaoPresenter createPresenter() {
        return new FabiaoPresenter(this);
    }

    public GgFragment() {

    }

    public static GgFragment newInstance() {
        return new GgFragment();
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_gonggao, null);
    }

    @Override
    protected void bindViews(View view) {
        listGg = (ListView) get(R.id.noticeList);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so the list is refreshed each time the fragment comes
        // back to the foreground.
        mvpPresenter.getGgList(getActivity(), "1");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // When the presenter no longer holds a view, a new one is built so that the result reaches
        // this fragment.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getGgList(getActivity(), "1");
    }

    @Override
    public void getHudong(String jsonData) {

    }

    @Override
    public void onAttentionToggle(String flag) {

    }

    @Override
    public void clickZan(String tag, int position) {

    }

    @Override
    public void onGonggaoReturn(String result) {
        // The loading dialog is closed before parsing, so it is dismissed even when the response
        // cannot be parsed.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            // A fresh list is filled on each parse so that repeated responses, from both onResume
            // and lazyLoad, never stack duplicate rows.
            ggList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(result);
            // Only status 200 replaces the adapter; any other status leaves the rows already
            // shown.
            if (jsonObject.getInt("status") == 200) {
                // If "list" is absent, optJSONArray yields null, the loop's length() call throws,
                // and the catch below leaves the current rows unchanged.
                JSONArray jsonArray = jsonObject.optJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    String cfgjs = jsonArray.optString(i);
                    // Each element is read as a string and parsed again as an object; an element
                    // that is not an object throws, and the whole update is dropped in the catch.
                    JSONObject cfgObj = new JSONObject(cfgjs);
                    String noticeContent = cfgObj.optString("content");
                    ggList.add(noticeContent);

                }
                // An empty array still gives one placeholder row. ggList2 holds at most the first
                // notice: three notices give a one-element subList view of ggList.
                if (ggList.size() == 0) {
                    ggList.add("暂无公告");
                } else if (ggList.size() <= 1) {
                    ggList2 = ggList;
                } else if (ggList.size() > 1) {
                    ggList2 = ggList.subList(0, 1);
                }
                // The adapter is backed by ggList, so each content string is one row; with this
                // constructor the item_gg layout must be a TextView.
                ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.item_gg, ggList);
                listGg.setAdapter(arrayAdapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void Error() {
        // Network failures only show a short toast and do not touch the list or the dialog.
        MyToast.showToastSHORT(getActivity(), "网络连接失败");

    }

    @Override
    public void clickError() {

    }
}
