/*
 * Serves the roadside-help screen with three separate requests: loading help content, submitting
 * an issue report and obtaining an STS token. Help content goes through NewCommonAclient and is
 * passed through MyJsonUtils.getJsonData with mode 1. The report and token calls go through
 * NewCommonSclient and hand the raw reply to the view. No call here depends on another, so any
 * needed order is up to the caller.
 */
package com.velsabex.qichetong.presenter.homepage.roadside;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.roadside.HelpXianchangView;

public class HelpXianchangPresenter extends BasePresenter<HelpXianchangView> {
    public HelpXianchangPresenter(HelpXianchangView mvpView) {
        super(mvpView);
    }

    public void getHelpContent(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getHelpContent(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetHelpContentSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHelpContentError(e);
            }
        });
    }

    public void SendIssue(Context context, String user_logicid, String member_erpkey, String title,
                          String mobile, String address, String lat, String lng,
                          String imgs, String video, String videoimg, String type, String type2){
        // All twelve values are passed positionally in the order SendIssueInfo declares. Location
        // is sent as lat and lng strings and media as imgs, video and videoimg strings; nothing is
        // checked or defaulted here.
        addSubscription(NewCommonSclient.getApiService(context).SendIssueInfo(user_logicid,member_erpkey,
                title,mobile,address,lat,lng,imgs,video,videoimg,type,type2), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onSendIssueSuccess(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onSendIssueError();
            }
        });
    }

    public void GetStsToken(Context context,String controller,String time){
        // The controller and time values go to the client factory, not to the request, and
        // StsToken is always given an empty string. The reply is logged and reaches the view
        // through onGetInssueInfo.
        addSubscription(NewCommonSclient.getApiService(context,controller,time)
                .StsToken(""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                Logger.i(result.toString());
                mvpView.onGetInssueInfo(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetInssueInfoError();
            }
        });
    }
}
