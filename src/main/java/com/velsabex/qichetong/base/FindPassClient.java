package com.velsabex.qichetong.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ApiService for resetting a password on the older host, ApiService.HOST. controller (the
 * request path), phone, code and time go with every request as headers of those names.
 */
public class FindPassClient {

    public static ApiService getApiService(String controller, String phone, String code, String time) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("controller", controller);
        headers.put("phone", phone);
        headers.put("code", code);
        headers.put("time", time);
        return NewCommonAclient.create(ApiService.HOST, headers);
    }
}
