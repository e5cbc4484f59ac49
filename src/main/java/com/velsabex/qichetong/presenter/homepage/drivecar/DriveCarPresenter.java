/*
 * Fetches drive-car location information by passing the caller's params to getDriveCarLocationInfo
 * and forwarding the raw reply or the error to the DriveCarView.
 */
package com.velsabex.qichetong.presenter.homepage.drivecar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarView;

public class DriveCarPresenter extends BasePresenter<DriveCarView> {
    public DriveCarPresenter(DriveCarView mvpView) {
        super(mvpView);
    }
    public void getLocationInfo(Context context,String params){
        // The context is handed to getApiService, unlike the presenters that call it with no
        // arguments.
        addSubscription(NewCommonAclient.getApiService(context).getDriveCarLocationInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetLocationInfoSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetLocationInfoError(e);
            }
        });
    }
}
