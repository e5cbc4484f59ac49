/*
 * Shows the user's third-party login accounts with their bind state and lets the user bind or
 * unbind each one. The list loads through the presenter at start and on pull-to-refresh, and the
 * view callbacks refill the list that backs the adapter. Tapping an unbound WeChat row asks
 * WXUtils for an authorization code, and a local broadcast carrying that code triggers the bind
 * submission. Tapping a bound row asks for confirmation before an unbind is submitted. The
 * channelType and commitType fields carry the tapped row and the last action into the submit call
 * and its result handler, so a row tap must set them before commitBindInfo runs.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.userinfo.ThirdAccountNumberBean;
import com.velsabex.qichetong.presenter.mine.userinfo.BindAccountNumberListPresenter;
import com.velsabex.qichetong.ui.mine.adapter.userinfo.BindAccountNumberAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.WXUtils;
import com.velsabex.qichetong.view.mine.userinfo.BindAccountNumberListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定账号列表页
 */
public class BindAccountNumberListActivity extends BaseMvpActivity<BindAccountNumberListPresenter> implements BindAccountNumberListView, View.OnClickListener, ScreenAutoTracker {

    private RecyclerView recyclerView;
    private SpringView springView;
    private HavePicTextView emptyView;
    private Dialog loadingDialog;
    private String title;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so replacing this
     * reference would detach the list from the adapter.
     */
    private List<ThirdAccountNumberBean> thirdAccountNumberBeanList;
    private BindAccountNumberAdapter bindAccountNumberAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it stays active for the whole
     * lifetime of the activity.
     */
    private BroadcastReceiver broadcastReceiver;
    //微信登陆
    private String channelType;//1位微信。
    /**
     * Read in onCommitThirdLoginChannelInfoSuccess to decide which bind flag to store.
     */
    private String commitType;//最近一次提交的type，0为绑定，1为解绑
    @Override
    protected BindAccountNumberListPresenter createPresenter() {
        return new BindAccountNumberListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered here rather than at tap time, so a code that arrives while
        // this activity exists is always handled.
        getCodeBroadcastReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(broadcastReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bind_account_number_list);
    }

    @Override
    protected void bindViews() {
        recyclerView = get(R.id.recycler_view);
        springView = get(R.id.spring_view);
        emptyView = get(R.id.empty_view);
        initTitleBar();
        leftView.setOnClickListener(this);
        // Falls back to the default title when the "title" extra is missing or empty.
        if(MyStringUtil.isEmpty(getIntent().getStringExtra("title"))){
            title = "绑定账号";
        }else{
            title = getIntent().getStringExtra("title");
        }
        commonTitle.setText(title);
        // The list is created before the adapter so that the adapter wraps this same instance.
        thirdAccountNumberBeanList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));
        bindAccountNumberAdapter = new BindAccountNumberAdapter(thirdAccountNumberBeanList);
        recyclerView.setAdapter(bindAccountNumberAdapter);
        springView.setHeader(new MyDefaultHeader(this));
        ViewInitUtil.initEmptyView(emptyView,"暂无绑定账号信息");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Closed by both the success and the error callback of the list request.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
        getUserBindList();
    }

    /**
     * 获取绑定账号列表
     */
    private void getUserBindList(){
        // Rebuilds the presenter when it is missing or has lost its view, so that the callbacks
        // reach this activity.
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getThirdLoginChannelInfo();
    }

    /**
     * 绑定账号
     * @param type 0或1 0为绑定，1为解绑
     * @param code 微信授权登陆的code
     */
    private void commitBindInfo(String type,String code){
        if(mvpPresenter == null || mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // For example, unbinding WeChat sends type "1", channelType "1", an empty code, and the
        // userLogicid returned by CommonUtil.CheckLogin.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(BindAccountNumberListActivity.this));
            // Saved before the request so the success callback knows whether a bind or an unbind
            // completed.
            commitType = type;
            jsonObject.put("type", type);
            jsonObject.put("channelType", channelType);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwrites the field, so only this latest dialog is closed by the commit callbacks.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
        mvpPresenter.commitThirdLoginChannelInfo(this,jsonObject.toString());
    }

    /**
     * 接收微信登陆第一步成功后返回的Code值的广播
     */
    private void getCodeBroadcastReceiver(){
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Every code broadcast is submitted as a bind ("0"). It uses the channelType left
                // by the last row tap.
                String code = intent.getStringExtra("code");
                LogUtil.e("bindTag","====");
                commitBindInfo("0",code);
            }
        };
        //将广播和广播事件绑定
        IntentFilter intentFilter = new IntentFilter();
        // The action comes from a string resource and must match the action that the code sender
        // broadcasts.
        intentFilter.addAction(getString(R.string.wx_get_code_success));
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        //注册
        localBroadcastManager.registerReceiver(broadcastReceiver,intentFilter);
    }
    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                getUserBindList();
            }

            // Left empty because the whole list loads on each refresh.
            @Override
            public void onLoadmore() {

            }
        });
        bindAccountNumberAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The tap is handled only when isFastClick returns true.
                if (ViewInitUtil.isFastClick()) {
                    channelType = thirdAccountNumberBeanList.get(position).getChannelType();
                    // An isBind of "1" means the account is already bound, so the tap offers an
                    // unbind. Any other value starts the bind flow.
                    if("1".equals(thirdAccountNumberBeanList.get(position).getIsBind())){
                        //已绑定的
                        PromptView.OnClickListener onClickListener = new PromptView.OnClickListener() {
                            @Override
                            public void onLeftClick() {
                                // The left button, "解绑", submits an unbind. An unbind needs no
                                // authorization code, so the code is empty.
                                commitBindInfo("1","");
                            }

                            @Override
                            public void onRightClick() {

                            }
                        };
                        new PromptView(BindAccountNumberListActivity.this,
                                "是否需要解绑？",
                                "解绑",
                                "取消",
                                onClickListener);
                    }else{
                        //未绑定的
                        switch (channelType){
                            // Only channel "1" starts a flow here. Other channel types do nothing
                            // on tap. The bind finishes later, when the code broadcast arrives.
                            case "1"://微信登陆
                                WXUtils.getWXCode();
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onGetThirdLoginChannelInfoSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        thirdAccountNumberBeanList.clear();
        // The presenter is expected to deliver a JSONArray. MyJsonUtils turns it into beans.
        thirdAccountNumberBeanList.addAll(MyJsonUtils.getThirdAccountNumberList((JSONArray) result));
        bindAccountNumberAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh animation. The error path does the same.
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onGetThirdLoginChannelInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }

    @Override
    public void onCommitThirdLoginChannelInfoSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a status of 200 counts as success. The server's "mes" text is shown in a toast
            // either way.
            if(jsonObject.optInt("status") == 200){
                // Sets the stored bind flag from the submitted type: a bind ("0") stores "1", an
                // unbind stores "0".
                SharedPreferencesUtil.saveBind(this,"0".equals(commitType) ? "1" : "0");

                // Example: after a bind, "1" is stored, so this block sends the bind-success
                // broadcast and, when an h5Url extra was passed in, opens that page titled with
                // the titleName extra. After an unbind, "0" is stored and this block is skipped.
                if(SharedPreferencesUtil.isBind(this)){
                    Intent intent = new Intent("bind_wx_account_success");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    String h5Url = getIntent().getStringExtra("h5Url");
                    if(!MyStringUtil.isEmpty(h5Url)){
                        Intent intent1 = new Intent(BindAccountNumberListActivity.this, CommonWebActivity.class);
                        intent1.putExtra("title",getIntent().getStringExtra("titleName"));
                        intent1.putExtra("htmlUrl", h5Url);
                        startActivity(intent1);
                    }
                }
                // Sent after both a bind and an unbind, followed by a reload so the rows show the
                // new state.
                Intent intent = new Intent("bind_wx_account_change");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                getUserBindList();

            }
            ToastUtils.showToast(jsonObject.optString("mes"));
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            // The finally block closes the dialog even when the response cannot be parsed.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onCommitThirdLoginChannelInfoError(Throwable throwable) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.common_back){
            finish();
        }
        // Every click is reported to the analytics helper, not only clicks on the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Fixed properties attached to this screen's automatic page-view tracking.
        JSONObject properties = new JSONObject();
        properties.put("$platform","2");
        properties.put("$module","个人信息");
        properties.put("$module_biz","我的");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        // The simple class name serves as the screen identifier for tracking.
        return BindAccountNumberListActivity.class.getSimpleName();
    }
}
