/*
 * Fetches video styles and video lists through CommonAclient's API service. Each method registers
 * its own request, and neither depends on the other's result. Each passes the raw response string,
 * or a bare error signal, to VvedioView.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.VvedioView;

public class VvedioPresenter extends BasePresenter<VvedioView> {
    public VvedioPresenter(VvedioView mvpView) {
        super(mvpView);
    }

    public void getVstyle(Context mContext){
        addSubscription(CommonAclient.getApiService(mContext).getVideoStyle(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getVideoStyle(s);
            }

            @Override
            protected void onError() {
                super.onError();
                // Failures in the style request and the list request go to separate view hooks.
                mvpView.getvError();
            }
        });
    }

    /**
     * All four arguments reach getVideoList in the same order and unchanged, so page and pageSize
     * must already be strings.
     */
    public void getVlist(Context mContext,String cTypeId,String page, String pageSize, String search){
        addSubscription(CommonAclient.getApiService(mContext).getVideoList(cTypeId,page, pageSize,search), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getVideoList(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getVideoError();
            }
        });
    }


}
