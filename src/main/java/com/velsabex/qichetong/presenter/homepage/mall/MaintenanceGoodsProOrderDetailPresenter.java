/*
 * Creates a goods order: createGoodsOrder calls createGoodsOrder on the context-bound
 * NewCommonSclient service with param and hands the raw reply to onCreateGoodsOrderSuccess. On
 * failure it runs the base onError and then onCreateGoodsOrderError. The body matches
 * GoodsDetailPresenter.createGoodsOrder.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.MaintenanceGoodsProOrderDetailView;

public class MaintenanceGoodsProOrderDetailPresenter extends BasePresenter<MaintenanceGoodsProOrderDetailView> {
    public MaintenanceGoodsProOrderDetailPresenter(MaintenanceGoodsProOrderDetailView mvpView) {
        super(mvpView);
    }

    public void createGoodsOrder(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCreateGoodsOrderSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }
}
