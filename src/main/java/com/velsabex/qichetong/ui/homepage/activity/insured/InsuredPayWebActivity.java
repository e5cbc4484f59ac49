/*
 * bindViews sets up the WebView, processLogic then loads the URL into it, the title bar's back
 * button walks back through the page history, and onDestroy destroys the WebView.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

/**
 * 投保支付页：在页面内打开保单的支付地址（"payUrl" extra）
 */
public class InsuredPayWebActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_pay_web);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("支付");
        // mWebView is created here and then used by processLogic, setListener and onDestroy.
        mWebView = (WebView) get(R.id.wv_insured_pay);
        WebSettings settings = mWebView.getSettings();
        //支付页需要调用js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together with setLoadWithOverviewMode, the page is laid out at the width its viewport
        // asks for and zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String payUrl = getIntent().getStringExtra("payUrl");
        // Without a payUrl extra the WebView stays blank and only the back button does anything.
        if (payUrl != null) {
            mWebView.loadUrl(payUrl);
        }
    }

    @Override
    protected void setListener() {
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back inside the pay pages first, and closes the screen from the first page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                // Reports the click to the SensorsData autotrack helper after the navigation has
                // been handled.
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
    protected void onDestroy() {
        // destroy frees the WebView before the base class runs its own teardown.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
