package com.velsabex.qichetong.base;

import android.content.Context;

/**
 * The ApiService used for signing in; the same service as NewCommonAclient.
 */
public class NewLoginClient {

    public static ApiService getApiService(Context context) {
        return NewCommonAclient.getApiService(context);
    }
}
