/*
 * Makes two requests for ServicePackageView. getMemberCouponPackage looks up the user logic id
 * with MyJsonUtils.getJsonUserLogicId, asks NewCommonAclient's service for that user's coupon
 * packages and forwards the data from getJsonData(s, 2). getAppointmentH5 posts a caller-built
 * JSON string through NewCommonSclient's service and forwards the raw response. Each failure path
 * runs the base onError(Throwable) and then gives the view the exception.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.keepcar.ServicePackageView;

public class ServicePackagePresenter extends BasePresenter<ServicePackageView> {

    public ServicePackagePresenter(ServicePackageView mvpView) {
        super(mvpView);
    }

    public void getMemberCouponPackage(Context context) {
        // The "userLogicid" key goes to getJsonUserLogicId; the caller supplies only the Context.
        addSubscription(NewCommonAclient.getApiService(context).getMemberCouponPackage(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetMemberCouponPackageSuccess(MyJsonUtils.getJsonData(s, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetMemberCouponPackageError(e);
                    }
                });
    }

    /**
     * 会员套餐h5
     *
     */
    public void getAppointmentH5(String json) {
        // The caller builds the whole JSON body; unlike HomePagePresenter.getAppointmentH5, this
        // goes through NewCommonSclient and takes no Context.
        addSubscription(NewCommonSclient.getApiService().getAppointmentH5(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetAppointmentH5Success(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }

}
