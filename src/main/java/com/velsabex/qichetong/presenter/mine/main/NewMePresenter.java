/*
 * Requests member info, VIP phone info and two H5 links for the NewMeView given to the
 * constructor. Each request goes through the service from NewCommonAclient.getApiService() and is
 * registered with addSubscription under its own SubscriberCallBack, so the four methods share no
 * state and their requests may overlap. Success and failure are reported to matching view methods.
 * Only the member-info reply is run through MyJsonUtils.getJsonData before the view sees it; the
 * other three pass the raw string on.
 */
package com.velsabex.qichetong.presenter.mine.main;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.main.NewMeView;

public class NewMePresenter extends BasePresenter<NewMeView> {

    public NewMePresenter(NewMeView mvpView) {
        super(mvpView);
    }

    public void getMemberInfo(String data){
        addSubscription(NewCommonAclient.getApiService().getMemberInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Unlike the other three methods, this reply is filtered through
                // MyJsonUtils.getJsonData with argument 1, so onGetMemberInfoSuccess receives that
                // result rather than the raw response.
                mvpView.onGetMemberInfoSuccess(MyJsonUtils.getJsonData(data,1));
            }
            @Override
            public void onError(Throwable e) {
                // The base SubscriberCallBack error handling runs first, and only then is the view
                // given the same Throwable.
                super.onError(e);
                mvpView.onGetMemberInfoError(e);
            }
        });
    }

    public void getVipPhoneInfo(String data){
        addSubscription(NewCommonAclient.getApiService().getVipPhoneInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The raw response string is forwarded unchanged, so any parsing is left to the
                // view.
                mvpView.onGetVipPhoneInfoSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipPhoneInfoError(e);
            }
        });
    }

    public void getAppointmentH5(String data){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetAppointmentH5Success(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }

    public void getInsuranceH5Url(String data){
        addSubscription(NewCommonAclient.getApiService().getInsuranceH5Url(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetInsuranceH5UrlSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuranceH5UrlError(e);
            }
        });
    }
}
