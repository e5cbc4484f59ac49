/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry: IM user
 * profiles. No IM service is available here: each request is answered, on the main thread, with
 * onError.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, boolean forceUpdate,
                                final TIMValueCallBack<List<TIMUserProfile>> callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(-1, "IM is not available");
            }
        });
    }
}
