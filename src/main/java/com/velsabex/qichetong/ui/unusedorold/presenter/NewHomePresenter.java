/*
 * Requests home page info, checks whether a red packet is available and loads the red packet list.
 * Each response passes through MyJsonUtils.getJsonData with the second argument 1 before it
 * reaches NewHomeView. Unlike the other presenters in this package, its error path overrides
 * onError(Throwable) and forwards the exception to the view. Each method takes one params string
 * that goes to its endpoint unchanged.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.NewHomeView;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;

public class NewHomePresenter extends BasePresenter<NewHomeView> {
    public NewHomePresenter(NewHomeView mvpView) {
        super(mvpView);
    }

    public void getHomePageInfo(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getHomePageInfo(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                // The view receives the value returned by getJsonData, not the raw response text.
                mvpView.onGetHomeInfoSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            // This override is public and receives the Throwable, so the view's error method can
            // inspect the cause; super.onError(e) still runs first.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetHomeInfoError(e);
            }
        });
    }

    public void checkHaveRedPacket(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).checkHaveRedPacket(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {

                // The same getJsonData(data, 1) step is applied here as for the home page info, so
                // both views read data in the same form.
                mvpView.onCheckHaveRedPacketSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckHaveRedPacketError(e);
            }
        });
    }

    public void getRedPacketList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getRedPacketList(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                // The red packet list goes through the same getJsonData call before it reaches
                // onGetRedPacketListSuccess.
                mvpView.onGetRedPacketListSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRedPacketListError(e);
            }
        });
    }
}
