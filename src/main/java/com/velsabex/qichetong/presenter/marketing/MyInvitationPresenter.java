/*
 * Serves a MyInvitationView with three independent requests through NewCommonAclient: fission
 * info, reward gift and car info. Each request is registered with addSubscription and reports to
 * one success or one error method on mvpView, with super.onError called first on a failure. Only
 * the fission info response goes through MyJsonUtils.getJsonData(s, 1); the other two reach the
 * view as raw strings.
 */
package com.velsabex.qichetong.presenter.marketing;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.marketing.MyInvitationView;

public class MyInvitationPresenter extends BasePresenter<MyInvitationView> {
    public MyInvitationPresenter(MyInvitationView mvpView) {
        super(mvpView);
    }

    public void getFissionInfo(String params){
        addSubscription(NewCommonAclient.getApiService().getFissionInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetFissionInfoSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetFissionInfoError(e);
            }
        });
    }

    public void getRewardGiftForFissed(String params){
        addSubscription(NewCommonAclient.getApiService().getRewardGiftForFissed(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The reward response is forwarded unparsed, so the view must read any fields it
                // needs from the string itself.
                mvpView.onGetRewardGiftFissedSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRewardGiftFissedError(e);
            }
        });
    }


    public void getCarInfo(Context context,String params){
        // Unlike the other two requests, this uses the getApiService overload that takes a
        // Context. It passes the fixed argument "3" and the result of
        // CommonUtil.CheckLogin(context) along with params, while PoliteInvitationPresenter makes
        // the same call with "4".
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(params,"3", CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCarError(e);
            }
        });
    }

}
