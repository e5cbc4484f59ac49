/*
 * Supports approval by scanning. A picture of a driving card is sent to the server, and a VIN is
 * checked separately. Both calls hand the raw string reply or the Throwable to ScanApproveView.
 * The presenter does not feed the first result into the second, so any VIN to check must come from
 * the caller.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.memberapprove.ScanApproveView;

public class ScanApprovePresenter extends BasePresenter<ScanApproveView> {
    public ScanApprovePresenter(ScanApproveView mvpView) {
        super(mvpView);
    }

    /**
     * picbase64 is sent as given, so the caller must already have encoded the image. The Context
     * selects the API service.
     */
    public void getDrivingCardInfo(Context context, String picbase64) {
        addSubscription(NewCommonAclient.getApiService(context).getDrivingCardInfo(picbase64), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String tBean) {
                mvpView.onGetDrivingCardInfoSuccess(tBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDrivingCardInfoError(e);
            }
        });
    }

    /**
     * This call takes no Context and uses the no-argument getApiService from NewCommonSclient. The
     * VIN is passed unchanged.
     */
    public void checkVin(String vin) {


        addSubscription(NewCommonSclient.getApiService().checkVin(
                vin
        ), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String tBean) {
               mvpView.onCheckVinSuccess(tBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckVinError(e);
            }
        });
    }
}
