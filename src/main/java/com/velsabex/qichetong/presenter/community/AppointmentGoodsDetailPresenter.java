/*
 * Drives goods detail, cart, order, agreement and default-car requests through NewCommonAclient's
 * API service, and each request takes a caller-built params string. Every method registers one
 * request and routes its result to a matching AppointmentGoodsDetailView success or error hook.
 * Error hooks receive the Throwable after the base handling runs. Only the detail and group-order
 * responses are first unwrapped with MyJsonUtils.getData; the rest reach the view as raw strings.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.community.AppointmentGoodsDetailView;

public class AppointmentGoodsDetailPresenter extends BasePresenter<AppointmentGoodsDetailView> {
    public AppointmentGoodsDetailPresenter(AppointmentGoodsDetailView mvpView) {
        super(mvpView);
    }

    public void getGoodsDetail(String params){
        addSubscription(NewCommonAclient.getApiService().getMallGoodsDetailCommunity(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The view gets MyJsonUtils.getData(s,1,false) rather than s, so it must expect
                // the unwrapped form.
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getData(s,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsDetailError(e);
            }
        });
    }

    public void addShoppingCar(String params){
        addSubscription(NewCommonAclient.getApiService().addCommunityShopingCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Passes the raw response on, with no unwrapping, unlike getGoodsDetail.
                mvpView.onAddShoppingCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onAddShoppingCarError(e);
            }
        });
    }

    /**
     * Ordinary orders and group orders use different service endpoints and handle their results
     * differently; this one passes the raw string.
     */
    public void createGoodsOrder(String params){
        addSubscription(NewCommonAclient.getApiService().createGoodsOrderCommunity(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onCreateGoodsOrderSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }

    public void createGroupGoodsOrder(String params){
        addSubscription(NewCommonAclient.getApiService().createGroupGoodsOrderCommunity(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Unwraps the response with the same arguments as the goods detail.
                mvpView.onCreateGroupGoodsOrderSuccess(MyJsonUtils.getData(s,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGroupGoodsOrderError(e);
            }
        });
    }

    /**
     * Loads agreements through the service's getAllContract endpoint.
     */
    public void getAgreement(String params){
        addSubscription(NewCommonAclient.getApiService().getAllContract(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetAgreementSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAgreementError(e);
            }
        });
    }

    /**
     * Loads the default car through getDefaultCar and passes the raw string to
     * onDefaultCarSuccess.
     */
    public void getDefaultCarInfo(String params){
        addSubscription(NewCommonAclient.getApiService().getDefaultCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }
}
