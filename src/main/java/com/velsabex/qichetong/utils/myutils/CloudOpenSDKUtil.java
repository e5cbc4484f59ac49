package com.velsabex.qichetong.utils.myutils;

import android.content.pm.ApplicationInfo;

import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BaseApplication;

/**
 * Keeps the result listener in a static field, so a later init call redirects callbacks from any
 * earlier one to the newest listener. The cache key is read from the system property
 * "qichetong.cloud.cache.key", with the code's own key as the default; the SDK logs only in a
 * debuggable build.
 */
public class CloudOpenSDKUtil {

    public static void initCloudOpenSDK(final String appId, CloudOpenSDKUtilListener listener){

        //设置监听方法
        mCloudOpenSDKUtilListener=listener;

        CloudOpenSDK.getInstance()
                .setLogDebugMode((BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setDataCacheEncrypt(true, System.getProperty("qichetong.cloud.cache.key", "YOUR_CACHE_ENCRYPT_KEY"))
                .init(BaseApplication.getInstance(), appId, new OnCommonCallBack() {
                    @Override
                    public void onSuccess() {

                        Logger.i("海康", "海康初始化成功");

                        mCloudOpenSDKUtilListener.onSuccess();
                    }

                    @Override
                    public void onFailed(Exception e) {

                        Logger.i("海康", "海康初始化失败");

                        // The exception is only logged as a failure, and the listener gets no
                        // cause.
                        mCloudOpenSDKUtilListener.onFailed();
                    }
                });
    }

    public static CloudOpenSDKUtilListener mCloudOpenSDKUtilListener;

    public interface CloudOpenSDKUtilListener{

        //成功
        void onSuccess();

        //失败
        void onFailed();
    }

}
