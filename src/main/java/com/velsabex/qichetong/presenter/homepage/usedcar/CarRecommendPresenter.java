/*
 * Loads a used-car list from a caller-supplied URL through the common A client and hands the raw
 * response string to CarRecommendView without parsing. On failure the base onError(Throwable) runs
 * first, then the view receives the same exception through onGetUsedCarListError.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.CarRecommendView;

public class CarRecommendPresenter extends BasePresenter<CarRecommendView> {

    public CarRecommendPresenter(CarRecommendView mvpView) {
        super(mvpView);
    }

    public void getUsedCarList(Context context, String UsedCarzListUrl) {
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarList(UsedCarzListUrl), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetUsedCarListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetUsedCarListError(e);
            }
        });
    }
}
