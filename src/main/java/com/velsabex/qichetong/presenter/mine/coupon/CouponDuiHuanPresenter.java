/*
 * Loads coupon DuiHuan data and a banner list for the same view, each as a separate request
 * through NewCommonAclient whose raw reply string goes straight to the view. Failures pass their
 * Throwable to the view after the base handler runs.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.coupon.CouponDuiHuanView;

public class CouponDuiHuanPresenter extends BasePresenter<CouponDuiHuanView> {
    public CouponDuiHuanPresenter(CouponDuiHuanView mvpView) {
        super(mvpView);
    }

    public void getCouponDuiHuan(Context context, String jsonString) {
        addSubscription(NewCommonAclient.getApiService(context).getCouponDuiHuan(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetCouponDuiHuanSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponDuiHuanError(e);
            }
        });
    }

    /**
     * Unlike getCouponDuiHuan, this builds the service with the no-argument getApiService, so the
     * caller supplies no Context.
     */
    public void getBannerList(String jsonString) {
        addSubscription(NewCommonAclient.getApiService().getBannerList(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetBannerSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerError(e);
            }
        });
    }
}
