/*
 * Backs the quote screen: it loads the shared insured basics data and submits a quote request.
 * Each method hands its call to addSubscription with a callback that parses the reply as a JSON
 * object; a good parse goes to the view's success method, while a JSONException or a network error
 * goes to the matching error method. The two requests keep separate callback pairs, so their
 * results never share a handler on the view.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredQuotedPricePresenter extends BasePresenter<InsuredQuotedPriceView> {
    public InsuredQuotedPricePresenter(InsuredQuotedPriceView mvpView) {
        super(mvpView);
    }

    public void getBasicsInfo() {
        addSubscription(NewCommonAclient.getApiService().getInsuredBasicsInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // Malformed JSON is logged and reported to the view as an error.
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
                super.onError(e);
                mvpView.onGetInsuredBasicsInfoError(e);
            }
        });
    }

    /**
     * params is passed unchanged to quotedPriceInsured; the caller builds it and no check is done
     * here.
     */
    public void quotedPrice(String params) {
        addSubscription(NewCommonAclient.getApiService().quotedPriceInsured(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A body that fails to parse reaches the quote screen as an error.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredQuotedPriceSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetInsuredQuotedPriceError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors and parse failures both reach onGetInsuredQuotedPriceError, so
                // the view can tell them apart only by the throwable's type, not by which callback
                // fired.
                super.onError(e);
                mvpView.onGetInsuredQuotedPriceError(e);
            }
        });
    }
}
