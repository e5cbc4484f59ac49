/*
 * Shows a searchable list of entries fetched through the presenter, and filters it locally as the
 * user types. loadViewLayout creates the adapter over mData, bindViews looks up the search box and
 * list, processLogic attaches the adapter, and setListener installs the text watcher. lazyLoad
 * asks the presenter for data. The presenter answers through getCheyouList with a JSON string,
 * which refills mData, or through getCheyouError. Typing switches the adapter between the full
 * list in mData and a filtered copy in searchData.
 */
package com.velsabex.qichetong.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.CheyouBean;
import com.velsabex.qichetong.presenter.CheyouPresenter;
import com.velsabex.qichetong.ui.adapter.CheyouAdapter;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.view.CheyouView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheyouFragment extends BaseMvpFragment<CheyouPresenter> implements CheyouView {
    EditText cheyouSearch;
    ListView cheyouPullListView;
    /**
     * Holds the full list from the last successful load; search results are built from it and
     * never written back to it.
     */
    private List<CheyouBean> mData = new ArrayList<>();
    private List<CheyouBean> searchData;
    private CheyouAdapter cheyouAdapter;
    /**
     * A scratch reference reused by both parsing and search; it carries no meaning between calls.
     */
    private CheyouBean cheyouBean;

    @Override
    protected CheyouPresenter createPresenter() {
        return new CheyouPresenter(this);
    }

    /**
     * 创建一个fragment添加到对应的activity中
     * <p>
     * 注意：相当于BaseFragment的构造器(因为在方法内部创建了该Fragment的实例)
     */
    public static CheyouFragment newInstance(String info) {
        CheyouFragment myFragment = new CheyouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", info);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.cheyou_layout, null);
        // The adapter is created here over mData, before processLogic attaches it to the list
        // view.
        cheyouAdapter = new CheyouAdapter(getActivity(), mData);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        cheyouSearch = (EditText) get(R.id.cheyou_search);
        cheyouPullListView = (ListView) get(R.id.cheyou_pullListView);
    }

    @Override
    protected void processLogic() {
        cheyouPullListView.setAdapter(cheyouAdapter);
    }

    @Override
    protected void setListener() {
        cheyouSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed, so a blank or whitespace-only box restores the full list;
                // for example, typing "  ab " searches for "ab".
                if (s.toString().trim().length() == 0) {
                    cheyouAdapter.updateListView(mData);
                } else {
                    getSearchdata(s.toString().trim());
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // A presenter whose view reference is gone is replaced by a fresh one bound to this
        // fragment before the request is made.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCY(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getCheyouList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int retCode = jsonObject.getInt("status");
            // Any status other than 200 leaves mData and the displayed list untouched, and shows
            // no message.
            if (retCode == 200) {
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // mData is cleared first, so each successful call replaces the existing
                // entries. A missing key throws partway through, and the entries added before that
                // stay in mData.
                mData.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    cheyouBean = new CheyouBean();
                    cheyouBean.setTitle(object.getString("name"));
                    cheyouBean.setImg(object.getString("img"));
                    cheyouBean.setWeixin_num(object.getString("weixin_num"));
                    mData.add(cheyouBean);
                }
                cheyouAdapter.updateListView(mData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCheyouError() {
        // Only the toast is shown; mData and the displayed list stay as they were.
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * Matches titles by case-sensitive substring and copies matching entries with title and image
     * only, leaving out weixin_num. The adapter is refreshed on every pass of the loop, so the
     * last pass shows the full result. When mData is empty the adapter is not refreshed at all and
     * keeps its previous list.
     */
    private void getSearchdata(String str) {
        searchData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            cheyouBean = new CheyouBean();
            if (mData.get(i).getTitle().contains(str)) {
                cheyouBean.setTitle(mData.get(i).getTitle());
                cheyouBean.setImg(mData.get(i).getImg());
                searchData.add(cheyouBean);
            }
            cheyouAdapter.updateListView(searchData);
        }
    }
}
