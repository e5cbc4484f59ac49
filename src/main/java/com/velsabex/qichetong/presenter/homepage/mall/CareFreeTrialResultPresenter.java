/*
 * Places an order from the care-free trial result: createGoodsOrder sends param to
 * createGoodsOrder on the context-bound NewCommonSclient service and hands the raw reply to
 * onCreateGoodsOrderSuccess. On failure, after the base onError, the Throwable goes to
 * onCreateGoodsOrderError. GoodsDetailPresenter and MaintenanceGoodsProOrderDetailPresenter make
 * the same call.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.CareFreeTrialResultView;

public class CareFreeTrialResultPresenter extends BasePresenter<CareFreeTrialResultView> {
    public CareFreeTrialResultPresenter(CareFreeTrialResultView mvpView) {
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
