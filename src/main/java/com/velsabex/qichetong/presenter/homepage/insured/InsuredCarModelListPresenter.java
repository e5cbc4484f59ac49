/*
 * Loads the list of car models for the insured flow. getQueryModel forwards a caller-built
 * parameter string to the API, and the callback converts the reply into a JSONObject before
 * passing it to onGetCarModelListSuccess. A transport error and a reply that is not a JSON object
 * both land in onGetCarModelListError, so the view has one failure path to handle.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredCarModelListView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredCarModelListPresenter extends BasePresenter<InsuredCarModelListView> {
    public InsuredCarModelListPresenter(InsuredCarModelListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取车型列表
     *
     * @param params
     */
    public void getQueryModel(String params) {
        // The params string is not inspected here; whatever it encodes is set by the caller.
        addSubscription(NewCommonAclient.getApiService().getInsuredQueryModel(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // If the body is not a JSON object, the stack trace is printed and the list view
                // gets its error callback.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetCarModelListSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetCarModelListError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handler runs before the list view hears of the failure.
                super.onError(e);
                mvpView.onGetCarModelListError(e);
            }
        });
    }
}
