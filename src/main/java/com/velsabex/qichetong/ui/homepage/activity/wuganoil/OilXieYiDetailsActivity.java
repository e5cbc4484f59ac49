/*
 * Shows an HTML agreement from the "Html" extra in a WebView, under a title taken from the "title"
 * extra. Tapping the agree bar at the bottom closes the screen. Before closing it reports a result
 * code chosen by the "type" extra: 1 gives 105, 2 gives 107, and 0 or any other value sets none.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class OilXieYiDetailsActivity extends BaseActivity {



    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_oil_xieyi);
    }

    @Override
    protected void bindViews() {

        initTitleBar();
        commonTitle.setText(getIntent().getStringExtra("title"));

        initViews();

    }

    public LinearLayout mLlXieYi;
    public TextView mTvXieYi;
    public WebView mWebView;
    private void initViews() {
        mWebView = (WebView) get(R.id.wb_xieyi);

        mLlXieYi = (LinearLayout) get(R.id.ll_oil_xieyi_tongyi);
        mTvXieYi = (TextView) get(R.id.tv_oil_xieyi_tongyi);

        WebSettings settings =mWebView.getSettings();
        //如果访问的页面中需要调用js 必须打开js
        settings.setJavaScriptEnabled(true);
        // An empty WebViewClient keeps links tapped inside the agreement loading in this WebView
        // rather than being handed to another app.
        mWebView.setWebViewClient(new WebViewClient(){
        });
        //将图片调整到与设备适应
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        ViewSizeUtil.configViewInLinearLayout(mLlXieYi,ViewGroup.LayoutParams.MATCH_PARENT,90);

        ViewSizeUtil.configViewInLinearLayout(mTvXieYi,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,35, R.color.white);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //loadDataWithBaseURL 如果baseUrl不为null，会把这些数据传递给JS，【JS中 location.href 就是baseUrl】
        JSHookAop.loadDataWithBaseURL(mWebView, null, getIntent().getStringExtra("Html"), "text/html", "utf-8", null);
        mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("Html"), "text/html", "utf-8", null);


    }

    @Override
    protected void setListener() {
        mLlXieYi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at click time; a missing extra gives 0, which sets no result,
                // so the caller receives the default cancelled result.
                int type = getIntent().getIntExtra("type",0);
                Intent intent =new Intent();
                switch (type){
                    case 0:
                        break;
                    case 1:
                        setResult(105,intent);
                        break;
                    case 2:
                        setResult(107,intent);
                        break;
                }
                // setResult runs before finish so the chosen code is delivered to the caller's
                // onActivityResult when this screen closes.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }
}
