/*
 * Shows an activity page in a WebView whose URL, title and share fields come from the launching
 * Intent. Page scripts reach native code through a JavaScript bridge named "Android", which can
 * open goods detail screens, start a mini-program share, or launch a WeChat mini program. A local
 * broadcast with action "wxxcx_success_change" is passed back to the page by calling its
 * handleXCXBack2App function. That receiver writes into webView, so it relies on bindViews having
 * created it, and onDestroy tears both down. Back navigation, from the system key or the title
 * bar, first walks the WebView history and leaves the screen only when there is none.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.CareFreeGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsDetailActivity;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动WebView
 */

public class ActiveWebViewActivity extends BaseActivity implements View.OnClickListener, ScreenAutoTracker {

    /**
     * Created in bindViews and used by both back handlers, the broadcast receiver and onDestroy.
     */
    private WebView webView;
    /**
     * Null until registerReceiver runs; onDestroy checks for null so it only unregisters a
     * receiver that was actually registered.
     */
    private BroadcastReceiver mBroadcastReceiver;
    private String webUrl;

    /******分享需要开始******/
    private String content;
    /**
     * Read once from Intent extras in bindViews; linkUrl, content and shareImg feed the share that
     * is built when right_btn is clicked.
     */
    private String type;
    private String shareImg;
    private String linkUrl;
    /******分享需要结束******/

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_active_webview);
    }

    /**
     * All extras are read before the view is set up, so the title and URL are ready. The JS bridge
     * is added before the URL loads because an injected object only becomes visible to scripts on
     * the next page load.
     */
    @Override
    protected void bindViews() {
        initTitleBar();
        leftView.setOnClickListener(this);
        // title is an inherited field; besides the header text, it is also used as the share title
        // in onClick.
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("webUrl");
        //分享类型
        type = getIntent().getStringExtra("type");
        //分享内容
        content = getIntent().getStringExtra("content");
        //分享图片
        shareImg = getIntent().getStringExtra("shareImg");
        //分享链接
        linkUrl = getIntent().getStringExtra("linkUrl");

        LogUtil.i("zqr","活动加载url"+webUrl);
        commonTitle.setText(title);
        webView = get(R.id.web_view);
        ViewInitUtil.setWebView(this, webView);
        // Exposes JsInteraction to page scripts as window.Android. On API 17 and later only
        // @JavascriptInterface methods can be called, and they run on a WebView background thread,
        // not the main thread.
        webView.addJavascriptInterface(new JsInteraction(), "Android");
        // The Sensors Data JS hook is given the WebView and URL before the real load on the next
        // line.
        JSHookAop.loadUrl(webView,webUrl);
        webView.loadUrl(webUrl);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 注册广播
        registerReceiver();
    }

    /**
     * Sends taps on the inherited left title view to onClick.
     */
    @Override
    protected void setListener() {
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * The WebView is destroyed and the receiver unregistered before super.onDestroy, so no later
     * broadcast can call into a destroyed WebView.
     */
    @Override
    public void onDestroy() {
        ViewInitUtil.destroyWebView(webView);
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * The system back key steps through page history first, matching the title-bar back button in
     * onClick.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {       //页面的后退
            webView.goBack();
        } else {                        //去上一个界面
            super.onBackPressed();
        }
    }

    //小程序返回之后的回调
    private void registerReceiver() {
        // LocalBroadcastManager delivers onReceive on the main thread, which evaluateJavascript
        // requires.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reports the received broadcast to the Sensors Data push tracking helper before
                // it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                final String action = intent.getAction();
                // Only the action added to the filter below can arrive here, so the single case
                // covers every delivered broadcast.
                switch (action) {
                    case "wxxcx_success_change":
                        // 小程序回调
                        String extData = intent.getStringExtra("extraData");
                        LogUtil.e("extraData", "====" + extData);
                        // Empty or missing extraData is dropped, and the page is not called.
                        if (!MyStringUtil.isEmpty(extData)) {
                            try {
                                // For example, extraData abc gives {"extMsg":"abc"}, and quote
                                // turns that into "{\"extMsg\":\"abc\"}". The page function
                                // therefore receives one string argument that it must parse
                                // itself.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("extMsg", extData);
                                // 以转义后的字符串字面量传给JS
                                webView.evaluateJavascript("javascript:handleXCXBack2App("
                                        + JSONObject.quote(jsonObject.toString()) + ")", null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                }
            }
        };
        // Registered through LocalBroadcastManager, so only broadcasts sent in-process with the
        // same manager reach this receiver.
        IntentFilter mBroadcastReceiverIntentFilter = new IntentFilter();
        mBroadcastReceiverIntentFilter.addAction("wxxcx_success_change");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, mBroadcastReceiverIntentFilter);
    }

    /**
     * The common_back case finishes directly instead of calling super.onBackPressed, but it walks
     * the WebView history first in the same way.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                if (webView.canGoBack()) {       //页面的后退
                    webView.goBack();
                } else {                        //去上一个界面
                    finish();
                }
                break;
            // Shares the extras read in bindViews, with shareImg passed through checkUrl first.
            // All four callbacks are empty, so the outcome of the share is not acted on.
            case R.id.right_btn:
                //分享
                new ShareUtils(this, linkUrl, title, content, MyStringUtil.checkUrl(shareImg), new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
                break;
        }
        // Records the click for analytics whatever the view id, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取权限成功的回调
     */
    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {
    }

    //权限获取失败的回调
    @PermissionNo(1003)
    private void getDefeated(List<String> grantPermissions) {
        // The settings dialog opens only for permissions the user has denied for good; its request
        // code 1003 matches the annotations.
        if (AndPermission.hasAlwaysDeniedPermission(this, grantPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003)
                    .show();
        }
    }

    /**
     * 神策埋点
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // If the activeKey extra is absent, getStringExtra returns null, and put with a null value
        // removes the key, so the property is simply left out.
        JSONObject properties = new JSONObject();
        properties.put("$platform", "2");
        properties.put("$activeKey", getIntent().getStringExtra("activeKey"));
        properties.put("$module", "活动WebView");
        properties.put("$module_biz", "活动WebView");
        return properties;
    }

    @Override
    public String getScreenUrl() {
        // A fixed screen name, so every instance is reported under the same URL.
        return "ActiveWebViewActivity";
    }

    //H5通过JS调用原生方法
    class JsInteraction {

        /**
         * Type "1" opens CareFreeGoodsDetailActivity, and any other value, including null, opens
         * GoodsDetailActivity. For example, getGoodsId("42","1") starts the care-free screen with
         * goodsId 42, orderType 1 and toastCar true.
         */
        @JavascriptInterface
        public void getGoodsId(String id, String type) {
            LogUtil.i("zqr====js交互===getGoodsId", "获取商品id" + id + "商品类型" + type);
            Intent intent = null;
            if ("1".equals(type)) {
                intent = new Intent(ActiveWebViewActivity.this, CareFreeGoodsDetailActivity.class);
            } else {
                intent = new Intent(ActiveWebViewActivity.this, GoodsDetailActivity.class);
            }
            intent.putExtra("goodsId", id);
            intent.putExtra("orderType", type);
            intent.putExtra("toastCar", true);
            startActivity(intent);
        }

        /**
         * Expects a JSON object string; missing shareTitle, shareText, path or sharePic keys
         * become empty strings through optString. Text that is not a JSON object throws
         * JSONException, and the share is skipped. A jsonData extra that is present but not valid
         * JSON also aborts the share, because it is parsed in the same try block.
         */
        @JavascriptInterface
        public void goShareXCX(final String shareParams) {
            LogUtil.i("goShareXCX", shareParams + "###");
            if (!MyStringUtil.isEmpty(shareParams)) {
                try {
                    JSONObject jsonObject = new JSONObject(shareParams);
                    String jsonData = getIntent().getStringExtra("jsonData");
                    if (!MyStringUtil.isEmpty(jsonData)) {
                        LogUtil.i("jsonData", jsonData + "###");
                        JSONObject jsonObjectData = new JSONObject(jsonData);
                        // The jsonData extra is tracked as a goShareXCX analytics event before the
                        // share is started.
                        SensorsDataAPI.sharedInstance().track("goShareXCX", jsonObjectData);
                    }
                    new ShareUtils(ActiveWebViewActivity.this, "https://www.share.example/", jsonObject.optString("shareTitle"), jsonObject.optString("shareText"), jsonObject.optString("path"), "YOUR_MINI_PROGRAM_ID", jsonObject.optString("sharePic"), new ShareUtils.OnShareCallBackListen() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onResult() {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Builds a mini-program launch request from userName, path and miniProgramType; a missing
         * type becomes 0 through optInt. Input that cannot be parsed is printed, and nothing is
         * sent.
         */
        @JavascriptInterface
        public void goWxXCX(final String params) {
            LogUtil.i("goWxXCX", params + "###");
            if (!MyStringUtil.isEmpty(params)) {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(ActiveWebViewActivity.this, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = jsonObject.optString("userName");
                    req.path = jsonObject.optString("path");
                    req.miniprogramType = jsonObject.optInt("miniProgramType");
                    iwxapi.sendReq(req);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
