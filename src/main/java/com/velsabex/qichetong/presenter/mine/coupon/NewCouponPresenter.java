/*
 * Fetches a coupon list through NewCommonAclient and hands the view either the processed reply or
 * the failure.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.coupon.NewCouponView;

public class NewCouponPresenter extends BasePresenter<NewCouponView> {
    public NewCouponPresenter(NewCouponView mvpView) {
        super(mvpView);
    }

    /**
     * Both the JSON query and logicId are passed straight to getCouponList; the service comes from
     * the no-argument getApiService, and the reply goes through getJsonData with argument 1.
     */
    public void getCouponList(String jsonString, String logicId) {
        addSubscription(NewCommonAclient.getApiService().getCouponList(jsonString, logicId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetCouponSuccess(MyJsonUtils.getJsonData(result, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponError(e);
            }
        });
    }
}
