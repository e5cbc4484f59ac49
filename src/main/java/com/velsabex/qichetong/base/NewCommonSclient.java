package com.velsabex.qichetong.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ApiService for submits. Callers that name a controller (the request path) and a time pass
 * them here; they go with every request of the service as the headers "controller" and "time".
 */
public class NewCommonSclient {

    public static ApiService getApiService() {
        return NewCommonAclient.getApiService();
    }

    public static ApiService getApiService(Context context) {
        return NewCommonAclient.getApiService(context);
    }

    public static ApiService getApiService(String controller, String time) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("controller", controller);
        headers.put("time", time);
        return NewCommonAclient.create(ApiService.JAVAHOST, headers);
    }

    public static ApiService getApiService(Context context, String controller, String time) {
        return getApiService(controller, time);
    }
}
