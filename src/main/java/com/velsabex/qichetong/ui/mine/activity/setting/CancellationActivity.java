/*
 * Lets a logged-in user cancel their account. processLogic fetches HTML content through
 * SendDataHandler and shows it in the WebView, and the button opens a confirmation dialog whose
 * confirm action calls submitUserCancellation. That method shows a loading dialog and sends the
 * user logic id through the presenter, which reports back through onSubmitCancellationSuccessCode
 * or onSubmitCancellationError; both of these close the dialog. A status of 200 clears the stored
 * user info, unbinds push, logs out of instant messaging and finishes with result code 108. Any
 * other status shows a popup offering a phone call.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.setting.CancellationPresenter;
import com.velsabex.qichetong.ui.mine.view.userinfo.UserTitleContentPop;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.setting.CancellationView;

import org.json.JSONException;
import org.json.JSONObject;

public class CancellationActivity extends BaseMvpActivity<CancellationPresenter> implements CancellationView, ScreenAutoTracker {

    private WebView mWebView;
    private TextView mTvBt;

    @Override
    protected CancellationPresenter createPresenter() {
        return new CancellationPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_cancellation);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("注销页面");
        mWebView = (WebView) get(R.id.wb_cancellation);
        mTvBt = (TextView) get(R.id.tv_cancellation_bt);

        // JavaScript is enabled for the loaded HTML, and wide viewport with overview mode scales
        // the page to the screen width. Caching is off so each visit reads the content fresh, and
        // file access from the page is disabled.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // The button is full width with height 100, the margin array {30, 40, 30, 40}, text size
        // 35 and the color_FFFFFF resource, all as interpreted by ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 100, new int[]{30, 40, 30, 40}, null, 35, R.color.color_FFFFFF);
        TextUtils.textBold(mTvBt);
        mTvBt.setGravity(Gravity.CENTER);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Content is requested with the fixed arguments "75" and "2". The listener receives a
        // JSONObject whose content field holds HTML, and optString gives an empty string when that
        // field is absent.
        new SendDataHandler(this, MyJsonUtils.getContentParams("75", "2"),
                new SendDataHandler.GetContentListener() {
                    @Override
                    public void onSuccess(Object data) {
                        JSONObject jsonObject = (JSONObject) data;
                        String content = jsonObject.optString("content");
                        // The same arguments go first to the analytics JS hook and then to the
                        // real load; with a null base URL, relative links in the HTML have no base
                        // to resolve against.
                        JSHookAop.loadDataWithBaseURL(mWebView, null, content, "text/html", "utf-8", null);
                        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    protected void setListener() {

        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by back presses or outside touches; only the
                // confirm button submits, and the cancel button has no listener.
                new SuperDialog.Builder(CancellationActivity.this)
                        .setRadius(10)
                        .setMessage("确定要注销？")
                        .setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                submitUserCancellation();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onDestroy() {
        ViewInitUtil.destroyWebView(mWebView);
        super.onDestroy();
    }


    /**
     * 提交注销
     */
    private void submitUserCancellation() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds just the user logic id read from shared preferences.
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Stored in the inherited loadingDialog field so that whichever presenter callback
            // arrives can close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.submitUserCancellation(CancellationActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSubmitCancellationSuccessCode(String dataString) {
        // Closed before parsing so the spinner goes away for both success and failure statuses,
        // and also when the JSON is malformed.
        LoadDialogUtils.closeDialog(loadingDialog);

        try {
            JSONObject jsonObject = new JSONObject(dataString);
            // optInt returns 0 for a missing status, so such responses are treated as failures.
            // The popup shows the server's mes text, and its right button opens a phone call view.
            if (jsonObject.optInt("status") != 200) {
                new UserTitleContentPop(CancellationActivity.this, "注销提示",
                        jsonObject.optString("mes"), "取消", "呼叫00000", false, true, new UserTitleContentPop.OnUserTitleContentPopListener() {
                    @Override
                    public void onRightBtClick() {
                        //呼叫客服电话
                        ViewUtils.showCallView(mContext, "00000");
                    }

                    @Override
                    public void onLeftBtClick() {

                    }
                });
            } else {
                ToastUtils.showToast(jsonObject.optString("mes"));

                // Result code 108 lets the launching screen detect the successful cancellation.
                setResult(108);

                // commit writes the cleared userinfo preferences synchronously, before the
                // asynchronous logouts start.
                SharedPreferences.Editor e = this.getSharedPreferences("userinfo", MODE_PRIVATE).edit();
                e.clear().commit();

                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                // Unbinding the push account is asynchronous and its callbacks only print, so a
                // failure does not stop the rest of the cleanup.
                pushService.unbindAccount(new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        System.out.println("#############################解绑绑定成功");
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        System.out.println("#############################解绑绑定失败");
                    }
                });

                //注销登录处理
                TIMManager.getInstance().logout(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // An IM logout failure is only logged; like the push unbind, it does not
                        // block finishing.
                        LogUtil.d("devlog", "logout failed. code: " + code + " errmsg: " + desc);
                    }

                    @Override
                    public void onSuccess() {

                    }
                });

                SPUtil.clear(this, "userinfo");

                // Finishes without waiting for the push unbind or IM logout callbacks.
                finish();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitCancellationError() {
        // A network failure only removes the loading dialog; the user stays on the screen and can
        // confirm again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Analytics properties attached to this screen's events.
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$module", "注销用户");
        properties.put("$module_biz", "其他");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        return "CancellationActivity";
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
