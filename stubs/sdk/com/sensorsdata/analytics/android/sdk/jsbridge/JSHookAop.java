/*
 * Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics), not served by any
 * registry: the hooks called before a WebView loads a page. The app loads the
 * page itself right after, so each hook does nothing.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.webkit.WebView;

public class JSHookAop {

    public static void loadUrl(WebView webView, String url) {
    }

    public static void loadData(WebView webView, String data, String mimeType, String encoding) {
    }

    public static void loadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                           String mimeType, String encoding, String historyUrl) {
    }
}
