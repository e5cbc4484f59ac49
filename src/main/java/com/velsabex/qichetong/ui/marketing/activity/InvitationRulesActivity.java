/*
 * Shows an invitation-rules page: the title comes from the launching Intent's "title" extra, and
 * the body is HTML fetched through SendDataHandler and rendered into a WebView. The success
 * callback set up in processLogic writes to mWebView, which bindViews looks up and configures, so
 * bindViews must have run before that callback fires. The screen also supplies fixed analytics
 * properties and a screen name for the tracker.
 */
package com.velsabex.qichetong.ui.marketing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:邀请函活动规则
 */
public class InvitationRulesActivity extends BaseActivity implements ScreenAutoTracker {

    /**
     * Assigned in bindViews; used by the fetch callback and released in onDestroy.
     */
    public WebView mWebView;

    @Override
    public void onDestroy() {                                       //销毁调用方法
        // The WebView is released before the base class finishes teardown.
        ViewInitUtil.destroyWebView(mWebView);
        super.onDestroy();
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invitation_rules);
    }


    @Override
    protected void initImmersionBar() {                             //初始化沉浸式状态栏
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        //从Intent获取信息
        Intent intent = getIntent();
        // A missing extra gives null, which is passed straight to the title view.
        String title = intent.getStringExtra("title");

        commonTitle.setText(title);

        mWebView = (WebView) get(R.id.wb_invitation_rules);
        // JavaScript is on for the fetched HTML, while file access from pages is turned off
        // further down.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Each load skips the cache, so the rules shown are the ones the server returned this
        // time.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebView.getSettings().setAppCacheEnabled(false);//关闭WebView自身的缓存机制
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Request parameters are built from the Intent's "type" extra plus the fixed value "2";
        // the result is handled only on success, since no failure listener is registered here.
        new SendDataHandler(this, MyJsonUtils.getContentParams(getIntent().getStringExtra("type"),"2") ,  //创建数据处理管理器
                new SendDataHandler.GetContentListener() {
                    //成功回调函数
                    @Override
                    public void onSuccess(Object contentObject) {
                        // The callback's object is cast to a JSONObject whose "content" field
                        // holds the HTML.
                        JSONObject jsonObject = (JSONObject) contentObject;
                        JSHookAop.loadDataWithBaseURL(mWebView,null, jsonObject.optString("content"),
                                "text/html", "utf-8", null);
                        // A missing "content" key yields an empty string through optString, which
                        // loads a blank page.
                        mWebView.loadDataWithBaseURL(null, jsonObject.optString("content"),
                                "text/html", "utf-8", null);
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public JSONObject getTrackProperties() throws JSONException
    {
        // These fixed properties are attached to this screen's analytics events.
        JSONObject trackContentProperties = new JSONObject();
        trackContentProperties.put("$platform", "2");
        trackContentProperties.put("$module", "第三方信息清单");
        trackContentProperties.put("$module_biz", "其他");

        return trackContentProperties;
    }

    @Override
    public String getScreenUrl() {
        // The class name doubles as the screen URL reported to analytics.
        return "InvitationRulesActivity";
    }


}
