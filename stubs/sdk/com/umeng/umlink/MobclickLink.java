/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: deep-link
 * parameters. No link service is available here: each request is answered, on the main thread,
 * with onError.
 */
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class MobclickLink {

    public static void getInstallParams(Context context, boolean clipBoardEnabled, UMLinkListener listener) {
        notAvailable(listener);
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        notAvailable(listener);
    }

    private static void notAvailable(final UMLinkListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError("link service is not available");
            }
        });
    }
}
