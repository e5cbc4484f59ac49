/*
 * Serves a drive-car order detail screen with three separate requests: deleting the order, loading
 * its details and loading its trace. Each sends the caller's params string through the
 * context-taking NewCommonAclient service. It then hands the raw response string, or the Throwable
 * after the base onError has run, to a matching DriveCarDetailView callback. Nothing links the
 * calls, so their order and params are up to the caller.
 */
package com.velsabex.qichetong.presenter.homepage.drivecar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarDetailView;

public class DriveCarDetailPresenter extends BasePresenter<DriveCarDetailView> {
    public DriveCarDetailPresenter(DriveCarDetailView mvpView) {
        super(mvpView);
    }

    /**
     * Deletion reports through its own pair of callbacks, so the view handles a successful delete
     * separately from loaded details.
     */
    public void deleteDriveCarOrder(Context context,String mParams){
        addSubscription(NewCommonAclient.getApiService(context).deleteDriveCarOrder(mParams), new SubscriberCallBack<String>() {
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



    public void getDriveCarOrderDetials(Context context,String mParams){
        addSubscription(NewCommonAclient.getApiService(context).getDriveCarOrderDetails(mParams), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetDriveCarOrderDetialsSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDriveCarOrderDetialsError(e);
            }
        });
    }

    /**
     * The trace is fetched independently of the details, and neither call waits for the other.
     */
    public void getDriveCarTrace(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getDriveCarTrace(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetDriveCarTraceSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDriveCarTraceError(e);
            }
        });
    }
}
