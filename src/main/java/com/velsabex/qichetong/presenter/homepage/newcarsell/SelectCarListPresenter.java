/*
 * Supplies a car-selection screen with two kinds of data: the selection options, requested with no
 * parameters, and new-car entries, requested with a caller-built JSON body. Each response is
 * reduced by MyJsonUtils.getJsonData with argument 1. Each failure forwards its Throwable to the
 * bound SelectCarListView after the base error handling.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.SelectCarListView;

public class SelectCarListPresenter extends BasePresenter<SelectCarListView> {

    public SelectCarListPresenter(SelectCarListView mvpView) {
       super(mvpView);
    }

    /**
     * The request carries no body, so the Context serves only to obtain the API service.
     */
    public void getSelectInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getNewCarSelectInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetSelectInfoSuccess(MyJsonUtils.getJsonData(result,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetSelectInfoError(e);
            }
        });
    }

    /**
     * Each call is a separate request whose result goes straight to the view. Nothing is kept here
     * between calls, so combining several results is left to the view.
     */
    public void getTNewCarInfoByPageNew(Context context, String json){
        addSubscription(NewCommonAclient.getApiService(context).getTNewCarInfoByPageNew(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetTNewCarInfoByPageNewSuccess(MyJsonUtils.getJsonData(result,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetTNewCarInfoByPageNewError(e);
            }
        });
    }
}
