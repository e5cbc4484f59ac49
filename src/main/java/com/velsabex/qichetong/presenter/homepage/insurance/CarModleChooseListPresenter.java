/*
 * Sends a vehicle-type check request and reports the outcome to CarModleChooseListView. On success
 * the reply is first run through MyJsonUtils.getJsonData with argument 1, and only that extracted
 * value reaches the view. On any error the base handler runs with the Throwable, then the view
 * gets a no-argument error call.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurance.CarModleChooseListView;

public class CarModleChooseListPresenter extends BasePresenter<CarModleChooseListView> {

    public CarModleChooseListPresenter(CarModleChooseListView mvpView) {
        super(mvpView);
    }

    public void checkVehicleType(String json) {
        addSubscription(NewCommonAclient.getApiService().checkVehicleType(json), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.onCheckVehicleTypeSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckVehicleTypeError();
            }
        });
    }
}
