/*
 * Both methods take a member coupon package id, call NewCommonAclient's service and forward either
 * extracted data or the Throwable to ServicePackageInfoView. getServicePackageCouponList repeats
 * ServicePackageCouponListPresenter's request unchanged, while getScanCode sends the same id to
 * getStoredValueCardScanCode. Neither reads the other's result, so they can be called in any
 * order.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageInfoView;

public class ServicePackageInfoPresenter extends BasePresenter<ServicePackageInfoView> {

    public ServicePackageInfoPresenter(ServicePackageInfoView mvpView) {
        super(mvpView);
    }

    public void getServicePackageCouponList(Context context, String memberCouponPackageId) {
        addSubscription(NewCommonAclient.getApiService(context).getMemberCouponByParams(memberCouponPackageId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Extracted with argument 2, exactly as in the coupon list presenter.
                        mvpView.onGetServicePackageCouponListSuccess(MyJsonUtils.getJsonData(s, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetServicePackageCouponListError(e);
                    }
                });
    }
    /**
     * The package id is the only argument of the scan-code request.
     */
    public void getScanCode(Context context, String memberCouponPackageId) {
        addSubscription(NewCommonAclient.getApiService(context).getStoredValueCardScanCode(memberCouponPackageId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Unlike the coupon list, this body is extracted with argument 1 rather
                        // than 2.
                        mvpView.onGetStoredValueCardScanCodeSuccess(MyJsonUtils.getJsonData(s, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the view gets the exception.
                        super.onError(e);
                        mvpView.onGetStoredValueCardScanCodeError(e);
                    }
                });
    }
}
