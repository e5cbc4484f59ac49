package com.velsabex.qichetong.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ApiService for submits on the older host, ApiService.HOST. controller and time go with
 * every request of the service as the headers "controller" and "time".
 */
public class CommonSclient {

    public static ApiService getApiService(Context context, String controller, String time) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("controller", controller);
        headers.put("time", time);
        return NewCommonAclient.create(ApiService.HOST, headers);
    }
}
