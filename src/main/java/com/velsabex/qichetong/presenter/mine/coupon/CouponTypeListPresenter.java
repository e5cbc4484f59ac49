/*
 * Loads the coupon type list and sends the processed reply or the failure to its view.
 */
package com.velsabex.qichetong.presenter.mine.coupon;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.coupon.CouponTypeListView;

public class CouponTypeListPresenter extends BasePresenter<CouponTypeListView> {

    public CouponTypeListPresenter(CouponTypeListView mvpView) {
        super(mvpView);
    }


    public void getCouponTypeList(Context context) {
        // The caller passes no id; it is read with MyJsonUtils.getJsonUserLogicId under the
        // "logicid" key from the context, and the reply goes through getJsonData with argument 2
        // before the view sees it.
        addSubscription(NewCommonAclient.getApiService(context).getCouponTypeList(MyJsonUtils.getJsonUserLogicId(context, "logicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetCouponTypeListSuccess(MyJsonUtils.getJsonData(result, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponTypeListError(e);
            }
        });
    }


}
