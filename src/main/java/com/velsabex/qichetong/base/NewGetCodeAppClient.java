package com.velsabex.qichetong.base;

/**
 * The ApiService used to ask for verify codes; the same service as NewCommonAclient.
 */
public class NewGetCodeAppClient {

    public static ApiService getApiService() {
        return NewCommonAclient.getApiService();
    }
}
