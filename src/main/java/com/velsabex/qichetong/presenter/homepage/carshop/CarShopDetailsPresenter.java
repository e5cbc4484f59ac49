/*
 * Fetches one car shop's details for a CarShopDetailsView. getCarShopDetails sends the caller's
 * params string to the API service, which it gets without a context, and reports back to the view
 * through one of two callbacks.
 */
package com.velsabex.qichetong.presenter.homepage.carshop;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.carshop.CarShopDetailsView;

public class CarShopDetailsPresenter extends BasePresenter<CarShopDetailsView> {
    public CarShopDetailsPresenter(CarShopDetailsView mvpView) {
        super(mvpView);
    }

    public void getCarShopDetails(String params){
        addSubscription(NewCommonAclient.getApiService().getCarShopDetails(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String model) {
                // Only the result of MyJsonUtils.getJsonData(model, 1) reaches the view, not the
                // raw response string.
                mvpView.onCarShopDetailsSuccess(MyJsonUtils.getJsonData(model,1));
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view is given the same Throwable.
                super.onError(e);
                mvpView.onCarShopDetailsError(e);
            }
        });
    }
}
