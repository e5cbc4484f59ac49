/*
 * Fetches community data with a caller-built params string through NewCommonAclient's API service,
 * which it obtains without a Context, and hands the raw response to the view.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.AppointmentCommunityView;

public class AppointmentCommunityPresenter extends BasePresenter<AppointmentCommunityView> {
    public AppointmentCommunityPresenter(AppointmentCommunityView mvpView) {
        super(mvpView);
    }

    public void getTcboCommunity(String params){
        addSubscription(NewCommonAclient.getApiService().getTcboCommunity(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getTcboCommunitySuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The Throwable is passed only to the base handler above; the view hook takes no
                // argument, so the view learns only that the call failed.
                mvpView.getTcboCommunityError();
            }
        });
    }
}
