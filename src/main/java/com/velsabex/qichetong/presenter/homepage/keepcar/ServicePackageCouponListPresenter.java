/*
 * Loads the coupons of one member coupon package by its id through NewCommonAclient's service. The
 * view gets either the data from MyJsonUtils.getJsonData(s, 2) or the Throwable from the failed
 * request. ServicePackageInfoPresenter.getServicePackageCouponList makes the same request and
 * handles it the same way.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageCouponListView;

public class ServicePackageCouponListPresenter extends BasePresenter<ServicePackageCouponListView> {

    public ServicePackageCouponListPresenter(ServicePackageCouponListView mvpView) {
        super(mvpView);
    }

    public void getServicePackageCouponList(Context context,String memberCouponPackageId) {
        addSubscription(NewCommonAclient.getApiService(context).getMemberCouponByParams(memberCouponPackageId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The raw body is not passed on; the view sees only what getJsonData
                        // returns for argument 2.
                        mvpView.onGetServicePackageCouponListSuccess(MyJsonUtils.getJsonData(s, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetServicePackageCouponListError(e);
                    }
                });
    }
}
