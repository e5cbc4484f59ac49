/*
 * Shows a pull-to-refresh list of live videos. Pages are fetched through the presenter and each
 * JSON response is parsed into LiveVideo items, which are appended to mDatas and handed to the
 * adapter. lastid carries the id2 of the last item received and is sent with each request as the
 * paging cursor; a refresh resets it to "0" and starts a new list. Every request path first
 * creates the loading dialog, and getLiveList or getLIVEerror closes it. The camera button opens
 * the camera screen only when stored user info holds a logicid, and otherwise opens login.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.LiveCameraActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.LiveDetailsActivity;
import com.velsabex.qichetong.ui.unusedorold.adapter.LiveAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.LiveVideo;
import com.velsabex.qichetong.ui.unusedorold.presenter.LvedioPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.LvedioView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: $(直播)
 */

public class LvedioFragment extends BaseMvpFragment<LvedioPresenter> implements LvedioView, PullToRefreshLayout.OnRefreshListener {
    Unbinder unbinder;
    @BindView(R.id.go_to_live)
    ImageView goToLive;
    @BindView(R.id.live_pullListView)
    PullListView livePullListView;
    @BindView(R.id.live_pullToRefreshLayout)
    PullToRefreshLayout livePullToRefreshLayout;
    /**
     * Accumulates every page received since the last refresh; getLiveList appends to whichever
     * list this field currently holds.
     */
    protected List<LiveVideo> mDatas = new ArrayList<>();
    private LiveVideo liveVideo;
    private LiveAdapter liveAdapter;
    private Dialog loadDialogUtils;
    /**
     * Paging cursor sent to getLivelist: "0" for the first page, then the id2 of the last item of
     * the most recent page.
     */
    private String lastid="0";

    @Override
    protected LvedioPresenter createPresenter() {
        return new LvedioPresenter(LvedioFragment.this);
    }

    /**
     * 创建view，设置适配器
     * @param inflater
     * @param container
     * @return
     */
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        View v=inflater.inflate(R.layout.l_vedio_layout,null);
        // The adapter starts with the current mDatas list; later pages reach it through
        // updateListView.
        liveAdapter=new LiveAdapter(getActivity(),mDatas);
        return v;
    }

    @Override
    protected void bindViews(View view) {
    }

    /**
     * 设置加载控件和列表适配器
     */
    @Override
    protected void processLogic() {

        // Both pull directions call back into onRefresh and onLoadMore on this fragment.
        livePullToRefreshLayout.setOnRefreshListener(this);
        livePullListView.setAdapter(liveAdapter);
    }


    /**
     * 设置列表监听，跳转
     */
    @Override
    protected void setListener() {

        livePullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Guards getItem against an empty adapter.
                if (parent.getAdapter().getCount() != 0){
                    LiveVideo m= (LiveVideo) parent.getAdapter().getItem(position);
                    // The type is compared as the string "1". Either branch opens
                    // LiveDetailsActivity with the item's video passed as the "url" extra.
                    if (m.getType().equals("1")){
                        Intent intent = new Intent(getActivity(),LiveDetailsActivity.class);
                        intent.putExtra("url",m.getVideo());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), LiveDetailsActivity.class);
                        intent.putExtra("url",m.getVideo());
                        startActivity(intent);
                    }
                }
            }
        });


    }


    /**
     * 懒加载，获取列表，启动加载控件
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The dialog must exist before the response arrives, because getLiveList and getLIVEerror
        // call isShowing on it without a null check.
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        // Rebuilds the presenter when its view reference has been cleared, so the response still
        // reaches this fragment.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getLivelist(getActivity(),lastid);
    }

    /**
     * 刷新列表，获取新的直播
     * @param pullToRefreshLayout
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        livePullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs 2000 ms later; by then onDestroyView may have unbound the
                // views, which sets this field to null, so the request is skipped.
                if (livePullToRefreshLayout == null) {
                    return;
                }
                lastid="0";
                // A fresh list is filled by the next getLiveList and then passed to the adapter,
                // which drops the earlier pages.
                mDatas=new ArrayList<>();
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                mvpPresenter.getLivelist(getActivity(),lastid);
                // The pull indicator is closed as soon as the request is issued, not when the
                // response arrives.
                livePullToRefreshLayout.refreshFinish(true);
            }
        },2000);
    }

    /**
     * 加载下一页直播
     * @param pullToRefreshLayout
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        livePullToRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (livePullToRefreshLayout == null) {
                    return;
                }
                loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }
                // Sends the cursor left by the previous page, so the server returns items after
                // that id2.
                mvpPresenter.getLivelist(getActivity(),lastid);
                livePullToRefreshLayout.loadMoreFinish(true);
            }
        },2000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base inflation, because the bound fields only exist in the
        // view it returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields to null, which the delayed refresh runnables check for.
        unbinder.unbind();
    }


    /**
     * 打开摄像直播
     */
    @OnClick(R.id.go_to_live)
    public void onViewClicked() {
        if(SPUtil.contains(getActivity(),"userinfo","logicid")){
            // Passed to the builder as the cameraFacing value.
            int quality = 0;

            LiveCameraActivity.RequestBuilder builder = new LiveCameraActivity.RequestBuilder()
                    .bestBitrate(600).cameraFacing(quality)
                    .dx(14)
                    .dy(14)
                    .site(1)
                    .rtmpUrl("")
                    .videoResolution(2)
                    .portrait(true&&false)
                    .watermarkUrl("").minBitrate(500)
                    .maxBitrate(800).frameRate(30).initBitrate(600)


            ;
            LiveCameraActivity.startActivity(getActivity(), builder);
        }else {
            Intent intent=new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取直播列表
     * @param response
     */
    @Override
    public void getLiveList(String response) {
        System.out.println("###################################"+response);
        // Closes the dialog created by the request path before the response is parsed.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }

        try {
            JSONObject jsonObject=new JSONObject(response);
            // Any other status leaves the list and cursor unchanged.
            if (jsonObject.getInt("status") == 200){
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0;i<jsonArray.length();i++){
                    JSONObject jsonObject1=jsonArray.getJSONObject(i);

                    liveVideo=new LiveVideo();
                    liveVideo.setId2(jsonObject1.getString("id2"));
                    // Only the last element updates the cursor. For ids "7", "8", "9" lastid
                    // becomes "9"; an empty array leaves it as it was.
                    if (i==jsonArray.length()-1){
                        lastid=jsonObject1.getString("id2");
                    }
                    // A missing key throws JSONException, which ends the loop. Items already added
                    // stay in mDatas, but the adapter is not updated for that response.
                    liveVideo.setLogicid(jsonObject1.getString("logicid"));
                    liveVideo.setCreatetime(jsonObject1.getString("createtime"));
                    liveVideo.setStarttime(jsonObject1.getString("starttime"));
                    liveVideo.setEndtime(jsonObject1.getString("endtime"));
                    liveVideo.setType(jsonObject1.getString("type"));
                    liveVideo.setHead(jsonObject1.getString("head"));
                    liveVideo.setUser_name(jsonObject1.getString("user_name"));
                    liveVideo.setUser_logicid(jsonObject1.getString("user_logicid"));
                    liveVideo.setVideo(jsonObject1.getString("video"));
                    liveVideo.setVideoimg(jsonObject1.getString("videoimg"));


                    mDatas.add(liveVideo);
                }
                // The adapter receives the whole accumulated list, not only the new page.
                liveAdapter.updateListView(mDatas);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getLIVEerror() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        // Reports a network failure; the list and the cursor are left unchanged.
        ToastUtils.showToast("获取直播视频列表网络连接失败");
    }

}
