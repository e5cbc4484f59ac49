/*
 * Loads three pieces of data for a MemberView, each keyed by a type string, through ApprBanner,
 * getYcWyList and ApprInfo. Each method sends one request through addSubscription and reports to
 * its own pair of view callbacks. A failure in one request therefore never reaches the other
 * methods' error handlers.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.MemberView;

public class MemberPresenter extends BasePresenter<MemberView> {

    public MemberPresenter(MemberView mvpView) {
        super(mvpView);
    }

    public void getMemberBanner(final Context context, String type) {
        // Only the banner reply is logged with Logger before it reaches the view.
        addSubscription(NewCommonAclient.getApiService(context).ApprBanner(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                Logger.i(response.toString());
                mvpView.onGetbanner(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetbannerError();
            }
        });
    }

    public void getMemberInfo(final Context context, String type) {
        // Unlike the other two methods, this one gets its service from CommonAclient rather than
        // NewCommonAclient.
        addSubscription(CommonAclient.getApiService(context).getYcWyList(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetInfo(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetInfoError();
            }
        });
    }

    public void gethtml(final Context context, String type) {
        // The reply string goes to the view's gethtml unchanged; failures reach htmlerror after
        // the base onError.
        addSubscription(NewCommonAclient.getApiService(context).ApprInfo(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.gethtml(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.htmlerror();
            }
        });
    }
}
