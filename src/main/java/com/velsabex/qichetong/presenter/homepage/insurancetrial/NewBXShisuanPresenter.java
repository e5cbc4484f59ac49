/*
 * Serves the insurance trial screen, a NewBXShisuanView. It looks up a vehicle by plate, city and
 * customer key, loads a city-code list and fetches an image URL by type. Each call is registered
 * through addSubscription and reports back through mvpView. getVehicle and getBiHuCityCode use
 * NewCommonAclient, while getImgUrl uses CommonAclient.
 */
package com.velsabex.qichetong.presenter.homepage.insurancetrial;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurancetrial.NewBXShisuanView;

public class NewBXShisuanPresenter extends BasePresenter<NewBXShisuanView> {
    public NewBXShisuanPresenter(NewBXShisuanView mvpView) {
        super(mvpView);
    }

    public void getVehicle(Context context, String LicenseNo, String CityCode, String Custkey) {
        addSubscription(NewCommonAclient.getApiService(context).getVehicle(LicenseNo, CityCode, Custkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The vehicle body is parsed with getJsonData mode 1. The city list below uses
                // mode 2.
                mvpView.getVehicle(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getVehicleError();
            }
        });
    }

    public void getBiHuCityCode(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getBiHuCityCodeList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onBiHuCitySuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs here; this method calls no view method on
                // failure.
                super.onError(e);
            }
        });
    }

    public void getImgUrl(Context context, String type) {
        // This request goes through CommonAclient, not NewCommonAclient, and its String body
        // reaches the view unparsed.
        addSubscription(CommonAclient.getApiService(context).getImgUrl(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getImgUrl(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getImgUrlError();
            }
        });
    }
}
