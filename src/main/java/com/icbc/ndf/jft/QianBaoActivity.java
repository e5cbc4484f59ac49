/*
 * Shows a payment page in a WebView for the URL and JSON passed in the starting intent, with a
 * progress dialog until loading ends. onCreate reads both extras, then initWebview sets a client
 * and a JavaScript bridge object built from the JSON before the URL is loaded, so payJson must be
 * read first. The client closes the screen when the page requests the native scheme URL or a load
 * fails, and dismisses the dialog when a page finishes or fails.
 */
package com.icbc.ndf.jft;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.icbc.ndf.jft.utils.DialogUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class QianBaoActivity extends Activity {

    private String payJson;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qianbaoactivity);
        // The dialog stays up until MyWebviewClient dismisses it in onPageFinished or
        // onReceivedError.
        progressDialog = DialogUtils.showProgressDialog(QianBaoActivity.this);
        payJson = getIntent().getStringExtra("payJson");
        String payUrl = getIntent().getStringExtra("payUrl");

        wv_main = (WebView) findViewById(R.id.wv_main);
        // Runs after wv_main is found and payJson is read, since initWebview uses both.
        initWebview();
        // The payUrl extra must be present, because contains is called on it directly.
        try {
            // 含有#号的链接先整体encode，使decode后保持原样
            if (payUrl.contains("#")) {
                // Example: "x?a=1#top" encodes to "x%3Fa%3D1%23top", and the decode below turns it
                // back unchanged, while a URL without # is only decoded, so "a%20b" becomes "a b".
                payUrl = URLEncoder.encode(payUrl,"GBK");
            }

            payUrl = URLDecoder.decode(payUrl,"GBK");
            JSHookAop.loadUrl(wv_main, payUrl);
            wv_main.loadUrl(payUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private WebView wv_main;

    /**
     * 初始化webview设置
     */
    private void initWebview() {

        wv_main.setWebViewClient(new MyWebviewClient());
        // One proxy instance holds the payment JSON and is registered under both JavaScript names,
        // so pages calling either name reach the same object.
        NativeWevViewProxy nativeWevViewProxy = new NativeWevViewProxy(payJson,wv_main,this);
        wv_main.addJavascriptInterface(nativeWevViewProxy,"ICBCWallet");
        wv_main.addJavascriptInterface(nativeWevViewProxy,"ICBCPay");

        final WebSettings settings = wv_main.getSettings();
        settings.setJavaScriptEnabled(true);

        // 默认代码不允许js开启新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 重设置js可支持弹出新的窗口

        settings.setSavePassword(false);// 禁用密码记录功能

        settings.setSaveFormData(false);// 禁用表单数据记录功能

        String ua = settings.getUserAgentString() + "; ICBCPay_Android_V1.0";
        settings.setUserAgentString(ua);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 开启Application Cache功能
        settings.setAppCacheEnabled(true);
        // 深度开启数据库缓存
        settings.setDatabaseEnabled(true);
        // 深度开启dom存储
        settings.setDomStorageEnabled(true);

        settings.setGeolocationEnabled(true);
        settings.setAllowFileAccess(true); // 设置可以访问文件

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAppCacheMaxSize(8 * 1024 * 1024); // 最多可以有8M的缓存

    }


    class MyWebviewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            // Any URL containing the native scheme marker closes the screen instead of loading,
            // and returning true tells the WebView the load was handled.
            if (url.contains("native://icbc?params=")) {
                finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            progressDialog.dismiss();
            // After a failed load the dialog is dismissed first, then the screen closes.
            QianBaoActivity.this.finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
