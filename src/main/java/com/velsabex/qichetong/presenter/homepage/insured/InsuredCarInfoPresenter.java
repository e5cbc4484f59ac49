/*
 * Connects the insured car-info screen to three server calls: the shared basics lookup, saving the
 * car details, and a base-info query driven by a caller-built parameter string. Each method
 * registers an asynchronous call through addSubscription, with a callback that turns the reply
 * body into a JSONObject and hands it to the matching success method on mvpView. Transport
 * failures and unparsable bodies both end in the same per-call error method. The presenter keeps
 * no state of its own beyond the view passed to BasePresenter.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarInfoView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredCarInfoPresenter extends BasePresenter<InsuredCarInfoView> {
    public InsuredCarInfoPresenter(InsuredCarInfoView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no arguments, so every call sends the same request; the reply goes to
     * onGetInsuredBasicsInfoSuccess or onGetInsuredBasicsInfoError.
     */
    public void getBasicsInfo() {
        addSubscription(NewCommonAclient.getApiService().getInsuredBasicsInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A body that is not valid JSON is logged and passed to the view's error callback.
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
                // The base handler runs before the view's error callback, so whatever shared
                // handling it does happens first.
                super.onError(e);
                mvpView.onGetInsuredBasicsInfoError(e);
            }
        });
    }

    /**
     * params is forwarded unchanged to the API method; nothing here checks it, so its format is
     * set entirely by the caller.
     */
    public void saveInsuredCarInfo(String params) {
        addSubscription(NewCommonAclient.getApiService().saveInsuredCarInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A JSONException from a body that is not a JSON object is logged and sent to
                // onSaveInsuredCarInfoError instead of the success callback.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onSaveInsuredCarInfoSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onSaveInsuredCarInfoError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSaveInsuredCarInfoError(e);
            }
        });
    }

    /**
     * Same request as InsuredSchemePresenter.getQueryBaseInfo; the result arrives through
     * onGetQueryBaseInfoSuccess or onGetQueryBaseInfoError.
     */
    public void getQueryBaseInfo(String params) {
        addSubscription(NewCommonAclient.getApiService().getInsuredQueryBaseInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetQueryBaseInfoSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetQueryBaseInfoError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetQueryBaseInfoError(e);
            }
        });
    }
}
