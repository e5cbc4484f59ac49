/*
 * Stand-in for the ICBC e-wallet pay SDK (com.icbc.ndf.jft), not served by any registry:
 * the script bridge the wallet page is given. It takes the order and answers no script call,
 * so no payment is ever completed through it.
 */
package com.icbc.ndf.jft;

import android.app.Activity;
import android.webkit.WebView;

public class NativeWevViewProxy {

    public NativeWevViewProxy(String payJson, WebView webView, Activity activity) {
    }
}
