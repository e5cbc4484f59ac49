/*
 * Handles the insurance-scheme screen, which makes four kinds of request: the shared basics
 * lookup, a price calculation, saving the chosen insurance, and a base-info query. Every method
 * runs its call through addSubscription and gives InsuredSchemeView a separate success and error
 * callback pair, with the reply parsed into a JSONObject before success is called. A reply that is
 * not a JSON object is logged and routed to the same error callback as a network failure. The
 * presenter keeps no state between calls, so nothing here enforces an order such as calculating a
 * price before saving.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredSchemeView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredSchemePresenter extends BasePresenter<InsuredSchemeView> {
    public InsuredSchemePresenter(InsuredSchemeView mvpView) {
        super(mvpView);
    }

    /**
     * Identical in request and handling to the getBasicsInfo methods of the other insured
     * presenters; only the view type differs.
     */
    public void getBasicsInfo() {
        addSubscription(NewCommonAclient.getApiService().getInsuredBasicsInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // Invalid JSON is logged and passed to the view's error callback.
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
     * 计算保险价格
     *
     * @param params
     */
    public void calculationInsuredCarPrice(String params) {
        // params carries whatever the caller assembled for the price calculation and is forwarded
        // without inspection.
        addSubscription(NewCommonAclient.getApiService().calculationInsuredCarPrice(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // If the price body fails to parse, the view is told of a failure.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onCalculationInsuredCarPriceSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onCalculationInsuredCarPriceError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure in the calculation and a parse failure both reach
                // onCalculationInsuredCarPriceError; the network case gets there only after the
                // base handler has run.
                super.onError(e);
                mvpView.onCalculationInsuredCarPriceError(e);
            }
        });
    }

    /**
     * 保存保险信息
     *
     * @param params
     */
    public void saveInsuredInfo(String params) {
        // The save result is parsed the same way, so a malformed reply is reported as an error.
        addSubscription(NewCommonAclient.getApiService().saveInsuredInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onSaveInsuredInfoSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onSaveInsuredInfoError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSaveInsuredInfoError(e);
            }
        });
    }

    /**
     * Same request as InsuredCarInfoPresenter.getQueryBaseInfo, with the reply routed to this
     * screen's onGetQueryBaseInfo callbacks.
     */
    public void getQueryBaseInfo(String params) {
        addSubscription(NewCommonAclient.getApiService().getInsuredQueryBaseInfo(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A parse failure is logged here too, and the view gets its error callback.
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
