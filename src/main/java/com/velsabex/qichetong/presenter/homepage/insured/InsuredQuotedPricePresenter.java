package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the basic info and requests a price quote. Both report either a parsed JSON object or the
 * error.
 */
public class InsuredQuotedPricePresenter extends BasePresenter<InsuredQuotedPriceView> {
    public InsuredQuotedPricePresenter(InsuredQuotedPriceView mvpView) {
        super(mvpView);
    }

    public void getBasicsInfo() {
        addSubscription(NewCommonAclient.getApiService().getInsuredBasicsInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // Malformed JSON is only logged, so no callback reaches the view.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredBasicsInfoSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the view hears of the error.
                super.onError(e);
                mvpView.onGetInsuredBasicsInfoError(e);
            }
        });
    }

    public void quotedPrice(String params) {
        addSubscription(NewCommonAclient.getApiService().quotedPriceInsured(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A body that fails to parse leaves the quote screen with neither success nor
                // error.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredQuotedPriceSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuredQuotedPriceError(e);
            }
        });
    }
}
