/*
 * Loads shop information for a CarShopView by passing the params string to the API service's
 * getShopInfo and routing the result or the failure back to the view.
 */
package com.velsabex.qichetong.presenter.homepage.carshop;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.carshop.CarShopView;

public class CarShopPresenter extends BasePresenter<CarShopView> {
    public CarShopPresenter(CarShopView mvpView) {
        super(mvpView);
    }
    public void getShopInfo(String params){
        addSubscription(NewCommonAclient.getApiService().getShopInfo(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String model) {
                // The view receives MyJsonUtils.getJsonData(model, 1), not the raw reply.
                mvpView.onShopInfoSuccess(MyJsonUtils.getJsonData(model,1));
            }

            @Override
            public void onError(Throwable e) {
                // The base onError(Throwable) runs first, so the view's error callback comes after
                // it.
                super.onError(e);
                mvpView.onShopInfoError(e);
            }
        });
    }
}
