/*
 * Backs the rental-extension screen with two independent requests: creating an extension order and
 * loading rental coupons. The order goes through NewCommonSclient and the coupons through
 * NewCommonAclient. Each reports to the view through its own SubscriberCallBack registered with
 * addSubscription.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.DelayView;

public class DelayCarPresenter extends BasePresenter<DelayView> {
    public DelayCarPresenter(DelayView mvpView) {
        super(mvpView);
    }

    //创建租车延期订单
    public void createDelayOrder(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).createDelayOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The submit response reaches the view as the raw string, while the coupon list
                // below goes through getJsonData first.
                mvpView.onSubmitSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitError(e);
            }
        });
    }
    //获取优惠券列表
    public void getCouponList(Context context,String logicid){
        // The request and its handling match ScooterCarDetailPresenter.getCouponList, driven by
        // the logicid the caller supplies.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarCouponList(logicid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetCouponListSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponListError(e);
            }
        });
    }

}
