/*
 * Sends a live record for a LiveCameraView and hands the raw String reply to getLiveinfo, or calls
 * getLiveError on failure.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.LiveCameraView;

public class LiveCameraPresenter extends BasePresenter<LiveCameraView> {

    public LiveCameraPresenter(LiveCameraView mvpView) {
        super(mvpView);
    }

    /**
     * 直播功能加载/暂不用
     *
     * @param context
     * @param controller
     * @param time
     * @param user_logicid
     * @param videoimg
     * @param video
     * @param starttime
     */
    public void senLive(Context context, String controller, String time,
                        String user_logicid, String videoimg,
                        String video, String starttime) {
        // The API service is built per call from context, controller and time. user_logicid,
        // videoimg, video and starttime go into sendLive in that order, and the base onError runs
        // before the view's error callback.
        addSubscription(CommonSclient.getApiService(context, controller, time).sendLive(user_logicid, videoimg, video, starttime), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.getLiveinfo(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getLiveError();
            }
        });
    }
}
