/*
 * Supports the drive-car payment screen with three requests: loading the agreement, adding a
 * drive-car order and deleting an order. Each goes through the context-taking NewCommonAclient
 * service and reports to the DriveCarPayView. On success it passes the raw reply string, and on
 * failure the Throwable after the base onError. The calls share no state, so whatever params
 * addDriveCar and deleteDriveCarOrder need come from the caller.
 */
package com.velsabex.qichetong.presenter.homepage.drivecar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarPayView;

public class DriverCarPayPresenter extends BasePresenter<DriveCarPayView> {
    public DriverCarPayPresenter(DriveCarPayView mvpView) {
        super(mvpView);
    }

    /**
     * The agreement request takes no params; only the context is used to get the service.
     */
    public void getDriveCarAgreeMent(Context context){

        addSubscription(NewCommonAclient.getApiService(context).getDriveCarAgreement(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetDriveCarAgreementSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDriveCarAgreementError(e);
            }
        });
    }


    /**
     * The add result goes to onGetAddDriveCarSuccess unparsed, so the view must interpret the raw
     * string itself.
     */
    public void addDriveCar(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).addDriveCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetAddDriveCarSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAddDriveCarError(e);
            }
        });
    }

    /**
     * This is the same deleteDriveCarOrder service call that DriveCarDetailPresenter makes,
     * reported here through this view's own delete callbacks.
     */
    public void deleteDriveCarOrder(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).deleteDriveCarOrder(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onDeleteDriveCarOrderSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDeleteDriveCarOrderError(e);
            }
        });
    }
}
