package com.velsabex.qichetong.base;

import android.content.Context;

/**
 * The ApiService on the older host, ApiService.HOST (the "App_A_..." and similar paths). The host
 * property "qichetong.host" overrides it as for NewCommonAclient.
 */
public class CommonAclient {

    public static ApiService getApiService(Context context) {
        return NewCommonAclient.create(ApiService.HOST, null);
    }
}
