/*
 * Submits a drive-car appraisal: commitDriveCarAppraise sends the caller's params string to the
 * service's commitDriceCarAppraise and passes the raw reply, or the error, to the
 * DriveCarAppraiseView.
 */
package com.velsabex.qichetong.presenter.homepage.drivecar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarAppraiseView;

public class DriveCarAppraisePresenter extends BasePresenter<DriveCarAppraiseView> {
    public DriveCarAppraisePresenter(DriveCarAppraiseView mvpView) {
        super(mvpView);
    }
    public void commitDriveCarAppraise(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).commitDriceCarAppraise(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onCommitDriveCarAppraiseSuccess(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base onError(Throwable) runs before the view gets the same
                        // exception, so both see the failure.
                        super.onError(e);
                        mvpView.onCommitDriveCarAppraiseError(e);
                    }
                });
    }
}
