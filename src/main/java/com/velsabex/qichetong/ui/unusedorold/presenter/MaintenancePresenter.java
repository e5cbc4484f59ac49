/*
 * Issues four network requests for a maintenance screen and passes each outcome to the
 * MaintenanceView given to the constructor. Each method builds a request from a client factory and
 * hands it to addSubscription from BasePresenter together with a SubscriberCallBack. That callback
 * routes the result to one success method or one error method on the view. GetStsToken builds its
 * client with NewCommonSclient, which takes a controller and a time besides the context, while the
 * other three use NewCommonAclient. The methods share no state beyond the view, so they can be
 * called in any order.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.MaintenanceView;

public class MaintenancePresenter extends BasePresenter<MaintenanceView> {
    public MaintenancePresenter(MaintenanceView mvpView) {
        super(mvpView);
    }

    /**
     * The token response reaches the view through onGetMaintenanceInfo and a failure through
     * onGetMaintenanceInfoError. The controller and time strings go to the client factory, not to
     * the StsToken call.
     */
    public void GetStsToken(Context mContext, String controller, String time){
        addSubscription(NewCommonSclient.getApiService(mContext,controller,time).StsToken(""),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                // The response is logged in full with Logger before the view sees it.
                Logger.i(data.toString());
                mvpView.onGetMaintenanceInfo(data);
            }

            @Override
            protected void onError(){

                // super.onError() runs first, so the base callback's own error handling finishes
                // before the view reacts.
                super.onError();
                mvpView.onGetMaintenanceInfoError();
            }
        });
    }

    //获取用户的车辆
    public void GetmyCarInfo(Context mContext, String member_erpkey){
        // The raw response string goes unchanged to onGetMyCarlistSuccess, and a failure calls
        // onGetMyCarlistError.
        addSubscription(NewCommonAclient.getApiService(mContext).getMyCar(member_erpkey),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetMyCarlistSuccess(data);
            }

            @Override
            protected void onError(){

                super.onError();
                mvpView.onGetMyCarlistError();
            }
        });
    }


    //获取保养品牌
    public void GetmaintenBrandInfoList(Context mContext){
        // GetBrandInfo takes no arguments, so this request depends only on the context.
        addSubscription(NewCommonAclient.getApiService(mContext).GetBrandInfo(),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetmaintenBrandInfo(data);
            }

            @Override
            protected void onError(){

                super.onError();
                mvpView.onGetmaintenBrandInfoError();
            }
        });
    }

    /**
     * Sends mobile, vin and number together in one check request. The view's check method receives
     * the raw string, and checkError is called on failure.
     */
    public void CheckInfo(Context mContext,String mobile, String vin, String number){
        addSubscription(NewCommonAclient.getApiService(mContext).check(mobile,vin,number),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.check(data);
            }

            @Override
            protected void onError(){

                super.onError();
                mvpView.checkError();
            }
        });
    }
}
