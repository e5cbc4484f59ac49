/*
 * Backs a PoliteInvitationView with five independent requests: activity info, share data, reward
 * receipt, car info and a share deep link. Each method hands the service call and an anonymous
 * SubscriberCallBack to addSubscription. The callback reports to one success or one error method
 * on mvpView, after super.onError on a failure. Activity info, share and deep-link responses go
 * through MyJsonUtils.getJsonData(s, 1), while the reward and car responses reach the view as raw
 * strings. Only getCarInfo needs a Context, and no state is kept between calls, so the caller
 * decides their order.
 */
package com.velsabex.qichetong.presenter.marketing;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.marketing.PoliteInvitationView;

public class PoliteInvitationPresenter extends BasePresenter<PoliteInvitationView> {
    public PoliteInvitationPresenter(PoliteInvitationView mvpView) {
        super(mvpView);
    }

    public void getActivityInfo(String params){
        addSubscription(NewCommonAclient.getApiService().getInvitationActivityInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetActivityInfoSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetActivityInfoError(e);
            }
        });
    }

    public void getInvitationShare(String params){
        addSubscription(NewCommonAclient.getApiService().getInvitationShare(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetShareSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetShareError(e);
            }
        });
    }

    public void getReceiveReward(String params){
        addSubscription(NewCommonAclient.getApiService().getInvitationReceiveReward(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The raw string goes to the view unparsed, unlike the activity and share
                // responses above.
                mvpView.onGetReceiveRewardSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetReceiveRewardError(e);
            }
        });
    }

    public void getCarInfo(Context context,String params){
        // This is the same getMyCar call as in MyInvitationPresenter, but with "4" as the second
        // argument. CheckLogin(context) is evaluated while the call is built, before it is passed
        // to addSubscription.
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(params,"4", CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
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

    /**
     * This has its own onGetShareDeepLinking callbacks, so its results never reach
     * onGetShareSuccess or onGetShareError.
     */
    public void getInvitationShareDeepLinking(String params){
        addSubscription(NewCommonAclient.getApiService().getInvitationShareDeepLinking(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetShareDeepLinkingSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetShareDeepLinkingError(e);
            }
        });
    }
}
