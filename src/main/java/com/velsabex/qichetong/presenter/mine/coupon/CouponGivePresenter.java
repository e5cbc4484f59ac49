/*
 * Supports giving a coupon to another user: searching by phone, requesting a verification code,
 * submitting the gift and loading car info, each as its own request reported to the give view.
 * Requests go through three services: NewCommonSclient for search and submit, NewGetCodeAppClient
 * for the code and NewCommonAclient for car info. The shown code enforces no order among the
 * calls, and each reply string is passed to the view unparsed.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.NewGetCodeAppClient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.mine.coupon.CouponGiveView;

public class CouponGivePresenter extends BasePresenter<CouponGiveView> {
    public CouponGivePresenter(CouponGiveView mvpView) {
        super(mvpView);
    }

    /**
     * Sends the search JSON unchanged; a failure reaches the view with its Throwable after the
     * base handler runs.
     */
    public void getCouponGivePhoneSearch(Context context, String jsonString) {
        addSubscription(NewCommonSclient.getApiService(context).getCouponGivePhoneSearch(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetCouponGivePhoneSearchSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponGivePhoneSearchError(e);
            }
        });
    }

    /**
     * Both the JSON and verifyType go to getCode unchanged; this callback logs the reply and
     * overrides the no-argument onError, so the view's onCodeError gets no Throwable.
     */
    public void getCode(String jsonobject, String verifyType) {

        addSubscription(NewGetCodeAppClient.getApiService().getCode(jsonobject, verifyType),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        mvpView.onGetCode(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onCodeError();
                    }
                });
    }

    public void submitCouponGive(Context context, String jsonString) {
        addSubscription(NewCommonSclient.getApiService(context).submitCouponGive(jsonString), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onSubmitCouponGiveSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitCouponGiveError(e);
            }
        });
    }

    public void getCarInfo(final Context mContext, String userId) {
        // The user id is sent with the fixed string "3" and the value of CommonUtil.CheckLogin for
        // this context, all as arguments to getMyCar.
        addSubscription(NewCommonAclient.getApiService(mContext).getMyCar(userId, "3", CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onCarSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCarError(e);
            }
        });
    }
}
