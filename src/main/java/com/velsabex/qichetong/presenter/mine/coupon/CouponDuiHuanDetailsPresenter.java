/*
 * Submits a coupon DuiHuan request through NewCommonSclient and reports the raw reply or the
 * failure to the details view.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanDetailsView;

public class CouponDuiHuanDetailsPresenter extends BasePresenter<CouponDuiHuanDetailsView> {
    public CouponDuiHuanDetailsPresenter(CouponDuiHuanDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * The JSON string is sent unchanged and the reply string reaches the view unparsed; on failure
     * the base onError runs first, then the view receives the Throwable.
     */
    public void submitCouponDuiHuan(Context context, String jsonString) {
        addSubscription(NewCommonSclient.getApiService(context).submitCouponDuiHuan(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onSubmitCouponDuiHuanSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitCouponDuiHuanError(e);
            }
        });
    }
}
