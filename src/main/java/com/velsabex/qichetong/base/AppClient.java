package com.velsabex.qichetong.base;

/**
 * The ApiService without a context, on the older host ApiService.HOST. Its list replies are read
 * from JSON into ResultResponse.
 */
public class AppClient {

    public static ApiService getApiService() {
        return NewCommonAclient.create(ApiService.HOST, null);
    }
}
