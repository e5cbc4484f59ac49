/*
 * Builds the two requests behind the scooter-car application screen and sends their raw string
 * results to ApplyForCarView. getShop loads shop choices through the common A client. getSure
 * submits the application through an S client built from a caller-supplied URL and function name.
 * Both register their calls with addSubscription and reach the view held by BasePresenter.
 */
package com.velsabex.qichetong.presenter.homepage.scootercar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.scootercar.ApplyForCarView;

/**
 * Requests for the scooter-car application screen. Each call reports failure through its own
 * error callback.
 */
public class ApplyForCarPresenter extends BasePresenter<ApplyForCarView> {

    public ApplyForCarPresenter(ApplyForCarView mvpView) {
        super(mvpView);
    }

    public void getShop(Context context) {
        // Both shop-list arguments are fixed as "0", so callers can vary only the context.
        addSubscription(NewCommonAclient.getApiService(context).GetShopSpinner("0", "0"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onApplyForSuccess(data);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onApplyForError();
            }
        });
    }

    public void getSure(Context context, String ApplyApiUrl, String ApplyFunName, String order_erpkey,
                        String return_shop, String return_time) {
        // The service is built on each call from ApplyApiUrl and ApplyFunName, so the caller
        // chooses the endpoint.
        addSubscription(NewCommonSclient.getApiService(context, ApplyApiUrl, ApplyFunName).getApplyStatus(order_erpkey, return_shop, return_time), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onApplySureSuccess(data);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onApplySureError();
            }
        });
    }
}
