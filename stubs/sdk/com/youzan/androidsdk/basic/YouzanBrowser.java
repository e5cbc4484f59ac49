/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), not served by any registry: the
 * WebView of the shop pages. A page's file request goes to the subscribed chooser event and the
 * picked file comes back through receiveFile; sign-in requests need the shop's script bridge,
 * which is not available here, so the auth event is only kept.
 */
package com.youzan.androidsdk.basic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;

public class YouzanBrowser extends WebView {

    private static final int FILE_CHOOSER_REQUEST = 0x3a;

    private AbsAuthEvent authEvent;
    private AbsChooserEvent chooserEvent;
    private ValueCallback<Uri[]> pendingFiles;
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        this(context, null);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (chooserEvent == null) {
                    return false;
                }
                pendingFiles = filePathCallback;
                chooserEvent.call(getContext(), fileChooserParams.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    public void subscribe(AbsChooserEvent event) {
        chooserEvent = event;
    }

    public void sync(YouzanToken token) {
        this.token = token;
    }

    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    public void receiveFile(int requestCode, Intent data) {
        if (pendingFiles != null) {
            Uri uri = data != null ? data.getData() : null;
            pendingFiles.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            pendingFiles = null;
        }
    }
}
