/*
 * Handles one view's requests through two API clients: getGuiHao uses NewCommonAclient, while
 * submitOpenDoor, saveCunKeyInfo, getOpenStatus and saveKeyLoctaionInfo use NewCommonSclient. Each
 * method forwards its params string unchanged, registers one request, and routes the result to a
 * paired MyAppointmentKeyView hook. Failures reach the view with their Throwable after the base
 * handling runs. Only getOpenStatus unwraps its response with MyJsonUtils.getData before
 * delivering it.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.community.MyAppointmentKeyView;

public class AppointmentKeyPresenter extends BasePresenter<MyAppointmentKeyView> {
    public AppointmentKeyPresenter(MyAppointmentKeyView mvpView) {
        super(mvpView);
    }

    public void getGuiHao(String params){
        // This is the only request here sent through NewCommonAclient rather than
        // NewCommonSclient.
        addSubscription(NewCommonAclient.getApiService().getGuiHao(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetGuiHaoSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGuiHaoError(e);
            }
        });
    }

    /**
     * The presenter enforces no order among its calls, so the caller decides when each one runs.
     */
    public void submitOpenDoor(String params){
        addSubscription(NewCommonSclient.getApiService().submitOpenDoor(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSubmitOpenDoorSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitOpenDoorError(e);
            }
        });
    }

    public void saveCunKeyInfo(String params){
        addSubscription(NewCommonSclient.getApiService().saveCunKeyInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSaveCunKeyInfoSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSaveCunKeyInfoError(e);
            }
        });
    }

    public void getOpenStatus(String params){
        addSubscription(NewCommonSclient.getApiService().getOpenStatus(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The view receives the unwrapped MyJsonUtils.getData(s,1,false) value, not the
                // raw string that the other hooks get.
                mvpView.onGetOpenStatusSuccess(MyJsonUtils.getData(s,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOpenStatusError(e);
            }
        });
    }

    /**
     * The service method is spelled saveKeyLoctaionInfo while the view hooks use Location, so
     * search for both spellings when tracing this call.
     */
    public void saveKeyLoctaionInfo(String params){
        addSubscription(NewCommonSclient.getApiService().saveKeyLoctaionInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSaveKeyLocationInfoSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSaveKeyLocationInfoError(e);
            }
        });
    }
}
