/*
 * Loads goods for a given model from CommonAclient's getYcWyMall and the member's car list from
 * NewCommonAclient's getMyCar. Each arrives as a raw String and is sent to its own KeepCarMallView
 * callback. The two requests are independent and may be made in either order.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.KeepCarMallView;

public class KeepCarMallPresenter extends BasePresenter<KeepCarMallView> {
    public KeepCarMallPresenter(KeepCarMallView mvpView) {
        super(mvpView);
    }
    public void getKeepCarMallList(Context context,String model){
        addSubscription(CommonAclient.getApiService(context).getYcWyMall(model), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.onGetKeepCarMallSuccess(obj);
            }
            @Override
            protected void onError() {
                super.onError();
                // A failed goods list goes to the view's general onError, while the car list has
                // its own getNError.
                mvpView.onError();
            }
        });
    }
    public void getNumberList(Context context,String member_erpkey){
        // This is the same getMyCar call as in BuyPrPresenter, with member_erpkey only.
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(member_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getNumberList(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getNError();
            }
        });
    }
}
