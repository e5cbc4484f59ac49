/*
 * Runs two independent NewCommonAclient requests for a YouZhanH5View, getYouZhanUser and
 * getYouZhanSync. Each forwards its raw reply string or Throwable to its own view method. Nothing
 * ties the two together here, so any order between them, such as user before sync, is up to the
 * caller.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.publicmodule.YouZhanH5View;

public class YouZhanH5Presenter extends BasePresenter<YouZhanH5View> {
    public YouZhanH5Presenter(YouZhanH5View view) {
        super(view);
    }


    public void getYouZhanUser(String param){
        addSubscription(NewCommonAclient.getApiService().getYouZhanUser(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetYouZhanUserSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetYouZhanUserError(e);
            }
        });
    }

    public void getYouZhanSync(String param){
        // The sync reply is passed on unparsed, so any check of its content is left to the view.
        addSubscription(NewCommonAclient.getApiService().getYouZhanSync(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetYouZhanSyncSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetYouZhanSyncError(e);
            }
        });
    }

}
