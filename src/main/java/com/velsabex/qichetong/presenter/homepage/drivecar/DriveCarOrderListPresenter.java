/*
 * Loads the list of drive-car orders: getDriveCarOrderList sends the params string through the
 * context-taking NewCommonAclient service and hands the raw reply, or the error, to the
 * DriveCarOrderListView.
 */
package com.velsabex.qichetong.presenter.homepage.drivecar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarOrderListView;

public class DriveCarOrderListPresenter extends BasePresenter<DriveCarOrderListView> {
    public DriveCarOrderListPresenter(DriveCarOrderListView mvpView) {
        super(mvpView);
    }

    public void getDriveCarOrderList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getDriveCarOrderList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetDriveCarOrderListSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, and then the view receives the same
                // Throwable.
                super.onError(e);
                mvpView.onGetDriveCarOrderListError(e);
            }
        });
    }

}
