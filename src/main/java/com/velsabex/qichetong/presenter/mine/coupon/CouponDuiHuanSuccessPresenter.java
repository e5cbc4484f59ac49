/*
 * Requests an appointment H5 payload for the success screen and forwards the raw reply or the
 * error to its view.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanSuccessView;

public class CouponDuiHuanSuccessPresenter extends BasePresenter<CouponDuiHuanSuccessView> {
    public CouponDuiHuanSuccessPresenter(CouponDuiHuanSuccessView mvpView) {
        super(mvpView);
    }

    /**
     * Uses the no-argument getApiService, so no Context is needed; the JSON string is sent as is
     * and the failure's Throwable reaches the view after the base onError.
     */
    public void getAppointmentH5(String jsonString) {
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetAppointmentH5Success(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
