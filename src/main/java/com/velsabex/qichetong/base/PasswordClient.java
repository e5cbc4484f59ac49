package com.velsabex.qichetong.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ApiService for the password sign-in on the older host, ApiService.HOST. controller (the
 * request path), phone, pwd and time go with every request as headers of those names.
 */
public class PasswordClient {

    public static ApiService getApiService(Context context, String controller, String phone, String pwd, String time) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("controller", controller);
        headers.put("phone", phone);
        headers.put("pwd", pwd);
        headers.put("time", time);
        return NewCommonAclient.create(ApiService.HOST, headers);
    }
}
