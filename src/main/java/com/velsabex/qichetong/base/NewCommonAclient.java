package com.velsabex.qichetong.base;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService the presenters call. The host is read from the system property
 * "qichetong.host" on every call, so it can be pointed elsewhere at run time; without it the
 * code's own host (ApiService.JAVAHOST) is used. Replies come back as plain strings; a method
 * declared with another reply type is read from JSON. The other clients build through here.
 * The network clock, the page whose Date header the screens read as the time, is set the same way.
 */
public class NewCommonAclient {
    public static final String HOST_PROPERTY = "qichetong.host";
    public static final String TIME_URL_PROPERTY = "qichetong.time.url";

    private static OkHttpClient okHttpClient;

    public static ApiService getApiService() {
        return create(ApiService.JAVAHOST, null);
    }

    /**
     * The context is not needed to build the service; this is the same service as getApiService().
     */
    public static ApiService getApiService(Context context) {
        return getApiService();
    }

    /**
     * The base URL: the "qichetong.host" property when set, else defaultHost. Retrofit needs the
     * base to end in "/", so one is added when missing.
     */
    static String baseUrl(String defaultHost) {
        String host = System.getProperty(HOST_PROPERTY);
        if (host == null || host.trim().length() == 0) {
            host = defaultHost;
        }
        host = host.trim();
        return host.endsWith("/") ? host : host + "/";
    }

    /** The network clock's URL: the "qichetong.time.url" property when set, else the code's own. */
    public static String timeUrl() {
        return System.getProperty(TIME_URL_PROPERTY, "https://www.baidu.com");
    }

    /**
     * Each header named in headers is added to every request of the service; a null value is
     * sent as "".
     */
    static ApiService create(String defaultHost, Map<String, String> headers) {
        OkHttpClient client = client();
        if (headers != null && !headers.isEmpty()) {
            final Map<String, String> values = new LinkedHashMap<>(headers);
            client = client.newBuilder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    builder.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
                return chain.proceed(builder.build());
            }).build();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(defaultHost))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    private static synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
