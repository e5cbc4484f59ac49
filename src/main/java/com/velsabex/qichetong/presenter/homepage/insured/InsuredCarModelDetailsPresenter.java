/*
 * Fetches the shared insured basics data for the car-model details screen. getBasicsInfo issues
 * the request through addSubscription; the callback parses the reply into a JSONObject for
 * onGetInsuredBasicsInfoSuccess, while both network errors and parse failures go to
 * onGetInsuredBasicsInfoError. The same request and handling appear in several sibling presenters,
 * each bound to its own view type.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarModelDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredCarModelDetailsPresenter extends BasePresenter<InsuredCarModelDetailsView> {
    public InsuredCarModelDetailsPresenter(InsuredCarModelDetailsView mvpView) {
        super(mvpView);
    }

    public void getBasicsInfo() {
        addSubscription(NewCommonAclient.getApiService().getInsuredBasicsInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // Unparsable JSON is logged and passed to the view's error callback.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredBasicsInfoSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetInsuredBasicsInfoError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base callback's handling is kept; the view is
                // then given the same throwable.
                super.onError(e);
                mvpView.onGetInsuredBasicsInfoError(e);
            }
        });
    }
}
