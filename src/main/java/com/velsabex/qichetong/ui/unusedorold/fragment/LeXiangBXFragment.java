/*
 * Fragment that lists items fetched through LexiangBXPresenter and opens a web screen for the
 * tapped item. processLogic attaches an adapter over mData, creates a loading dialog and asks the
 * presenter for the list; the presenter answers through getLxbxlist with a JSON string or through
 * getError. Butter Knife binds the annotated views and click handler in onCreateView and unbinds
 * them in onDestroyView. Tapping a row starts LxbxWebActivity with the item's share url, content
 * and title.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.LxbxBean;
import com.velsabex.qichetong.ui.adapter.LxbxAdapter;
import com.velsabex.qichetong.ui.unusedorold.activity.LxbxWebActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.LexiangBXPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.LexiangBXView;
import com.velsabex.qichetong.ui.view.MyListView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeXiangBXFragment extends BaseMvpFragment<LexiangBXPresenter> implements LexiangBXView {
    @BindView(R.id.lxbx_online_kefu)
    LinearLayout lxbxOnlineKefu;
    @BindView(R.id.lxbx_exhaled)
    LinearLayout lxbxExhaled;
    @BindView(R.id.lxbx_listView)
    MyListView lxbxListView;
    /**
     * Created in processLogic; both presenter callbacks close it only when it is showing.
     */
    private Dialog loadDialogUtils;
    /**
     * Same list instance the adapter was built with; getLxbxlist refills it in place.
     */
    private List<LxbxBean> mData = new ArrayList<>();
    Unbinder unbinder;
    private LxbxAdapter lxbxAdapter;
    /**
     * Holds the bean built last; a new one is made for each JSON item.
     */
    private LxbxBean lxbxBean;

    private String rongtoken = "";
    private String ligicid = "";
    private String username="";
    private String headimg="";
    @Override
    protected LexiangBXPresenter createPresenter() {
        return new LexiangBXPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the view comes back unattached and the fragment system adds it
        // to container.
        View view = inflater.inflate(R.layout.lexiangbaoxian_activity, container, false);
        return view;
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void processLogic() {
        lxbxAdapter = new LxbxAdapter(getActivity(), mData);
        lxbxListView.setAdapter(lxbxAdapter);
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        // Rebuilds the presenter when its view reference is null, so the result has a view to come
        // back to.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The result comes back through getLxbxlist or getError.
        mvpPresenter.getlxbxlist(getActivity());
    }

    @Override
    protected void setListener() {
        lxbxListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int count = parent.getAdapter().getCount();
                // The tapped item supplies the three extras that LxbxWebActivity receives.
                LxbxBean n = (LxbxBean) parent.getAdapter().getItem(position);
                if (count == 0) {
                } else {
                    Intent intent = new Intent(getActivity(), LxbxWebActivity.class);
                    intent.putExtra("shareurl", n.getShareurl());
                    intent.putExtra("content", n.getContent());
                    intent.putExtra("title", n.getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the view; binding it here fills the @BindView fields and wires the
        // @OnClick handler, and the returned Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields so the fragment does not hold the destroyed
        // views.
        unbinder.unbind();
    }

    /**
     * Only status 200 adds items. mData is cleared before the new items are added.
     */
    @Override
    public void getLxbxlist(String response) {
        // The dialog is closed before parsing, so it goes away even if the JSON is malformed.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "status" throws JSONException, caught below; any status other than 200
            // leaves the list unchanged.
            if (jsonObject.getInt("status")==200){
                JSONArray jsonArray=jsonObject.getJSONArray("list");
                mData.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each getString throws if its key is missing, which skips the rest of the
                    // items and the adapter update while mData already holds the items added so
                    // far.
                    JSONObject js1 = jsonArray.getJSONObject(i);
                    lxbxBean=new LxbxBean();
                    lxbxBean.setErpkey(js1.getString("erpkey"));
                    lxbxBean.setTitle(js1.getString("title"));
                    lxbxBean.setThumbnail(js1.getString("thumbnail"));
                    lxbxBean.setContent(js1.getString("content"));
                    lxbxBean.setCreatetime(js1.getString("createtime"));
                    lxbxBean.setUpdatetime(js1.getString("updatetime"));
                    lxbxBean.setShareurl(js1.getString("shareurl"));
                    mData.add(lxbxBean);
                }
                // The adapter gets the refilled list so the rows are redrawn.
                lxbxAdapter.updateListView(mData);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError() {
        // Same dialog check as the success path, then a toast reports the failed request.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("乐享保险列表网络连接失败");
    }

    /**
     * Both views route here, but the switch acts only on lxbx_exhaled; a click on lxbx_online_kefu
     * matches no case.
     */
    @OnClick({R.id.lxbx_online_kefu, R.id.lxbx_exhaled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lxbx_exhaled:  //拨打电话
                // Hands the hosting activity to ViewUtils, which handles the call.
                ViewUtils.showCall96767(getActivity());
                break;
        }
    }
}
