/*
 * Fetches a user's profile from a third-party platform through UMShareAPI and passes the returned
 * field map to a caller-supplied GetUserInfoListener.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.Map;

public class ThirdLoginUtils {

    /**
     * Callbacks for getUserInfo; a cancelled request calls neither of them.
     */
    public interface GetUserInfoListener {
        abstract public void onError();
        abstract public void onComplete(Map<String, String> data);
    }

    /**
     * The result comes back asynchronously through the listener, not as a return value; listener
     * is final because the anonymous UMAuthListener captures it.
     */
    public static void getUserInfo(Activity activity, SHARE_MEDIA share_media,final GetUserInfoListener listener) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // only the field names are logged, the values carry auth tokens
                LogUtil.i("dev+友盟第三方授权", data.keySet().toString());
                listener.onComplete(data);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable t) {
                listener.onError();
            }

            // Cancellation only shows a toast and gives the caller's listener no callback, so
            // waiting UI must not rely on one.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                ToastUtils.showToast("取消了");
            }
        };
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, umAuthListener);
    }
}
