/*
 * Serves the quote-details screen with two requests, one for insurance data and one for risk
 * images, each driven by a caller-supplied parameter string. Both follow the same pattern:
 * addSubscription runs the call, the callback parses the body into a JSONObject for the view's
 * success method, and any JSONException or transport error goes to that request's error method.
 * The two requests are independent; nothing here orders them or shares results between them.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceDetailsView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredQuotedPriceDetailsPresenter extends BasePresenter<InsuredQuotedPriceDetailsView> {
    public InsuredQuotedPriceDetailsPresenter(InsuredQuotedPriceDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * Results go to onGetInsuredInsuranceSuccess or onGetInsuredInsuranceError; params is not
     * checked before it is sent.
     */
    public void getInsuredInsurance(String params) {
        addSubscription(NewCommonAclient.getApiService().getInsuredInsurance(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // Bodies that cannot be parsed are logged and reported to the view as an error.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredInsuranceSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetInsuredInsuranceError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuredInsuranceError(e);
            }
        });
    }

    /**
     * Risk-image results use their own callback pair, so the view can tell them apart from the
     * insurance reply even when both requests are in flight.
     */
    public void queryInsuredRiskImg(String params) {
        addSubscription(NewCommonAclient.getApiService().queryInsuredRiskImg(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // As above, a JSONException reaches the view's error callback.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onQueryInsuredRiskImgSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onQueryInsuredRiskImgError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the view's risk-image error callback gets the
                // same throwable.
                super.onError(e);
                mvpView.onQueryInsuredRiskImgError(e);
            }
        });
    }
}
