/*
 * Fetches gas stations for the given parameters and passes the result, or the failure, to
 * NearbyGasStationView.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.NearbyGasStationView;

public class NearbyGasStationPresent extends BasePresenter<NearbyGasStationView> {
    public NearbyGasStationPresent(NearbyGasStationView mvpView) {
        super(mvpView);
    }

    /**
     * 获取加油站网点
     * @param paramsStr
     */
    public void getGasStation(Context context, String paramsStr){
        // paramsStr is handed to getNearbyGasStation as given, and the request is registered
        // through addSubscription from BasePresenter.
        addSubscription(NewCommonAclient.getApiService(context).getNearbyGasStation(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The body is read with getJsonData at index 0 before the view sees it.
                mvpView.onGetGasStationSuccess(MyJsonUtils.getJsonData(jsonStr, 0));
            }
            @Override
            public void onError(Throwable e) {
                // Base failure handling runs first, then the view gets the Throwable.
                super.onError(e);
                mvpView.onGetGasStationError(e);
            }
        });
    }
}
