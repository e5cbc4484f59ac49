/*
 * Requests a new insurance offer from the JSON string the caller builds and passes the raw reply
 * string straight to ChooseInsuranceDetailsView, without parsing it here.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insurance.ChooseInsuranceDetailsView;

public class ChooseInsuranceDetailsPresenter extends BasePresenter<ChooseInsuranceDetailsView> {
    public ChooseInsuranceDetailsPresenter(ChooseInsuranceDetailsView mvpView) {
        super(mvpView);
    }

    public void requestOfferNew(String json) {

        // Calling toString on a String returns the same string, so a null json throws
        // NullPointerException here before any request is sent.
        addSubscription(NewCommonAclient.getApiService().requestOfferNew(json.toString()), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.onGetRequestOfferNewSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRequestOfferNewError();
            }
        });

    }
}
