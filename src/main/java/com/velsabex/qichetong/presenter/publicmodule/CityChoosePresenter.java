/*
 * Fetches city data for a CityChooseView in two independent calls through a context-bound
 * NewCommonAclient service. Each reply is passed through MyJsonUtils.getJsonData before it is
 * handed to the view. The full city list and the location lookup use different second arguments, 2
 * and 1, and the view must accept the shape each one produces.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.CityChooseView;

/**
 * describe:城市选择P层
 **/
public class CityChoosePresenter extends BasePresenter<CityChooseView> {
    public CityChoosePresenter(CityChooseView view) {
        super(view);
    }

    public void getCitysInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getCitysInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // This uses 2 where the location lookup uses 1, so changing either value changes
                // what the view receives.
                mvpView.onGetCityInfoSuccess(MyJsonUtils.getJsonData(result, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCityInfoError(e);
            }
        });
    }

    public void getCityLoaction(Context context, String param){
        addSubscription(NewCommonAclient.getApiService(context).getCityLocation(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetCityLocationSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCityLocationError(e);
            }
        });
    }
}
