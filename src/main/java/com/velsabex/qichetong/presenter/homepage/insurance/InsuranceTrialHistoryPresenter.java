/*
 * Loads the insured-order list for the caller's JSON request and hands it to
 * InsuranceTrialHistoryView as a parsed JSONObject rather than a string. Both a failed request and
 * a reply that is not a JSON object end in GetInsuredOrderListError, so either kind of failure
 * reaches the view through the same method.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceTrialHistoryView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceTrialHistoryPresenter extends BasePresenter<InsuranceTrialHistoryView> {

    public InsuranceTrialHistoryPresenter(InsuranceTrialHistoryView mvpView) {
        super(mvpView);
    }

    public void getInsuredOrderList(String json) {

        addSubscription(NewCommonAclient.getApiService().getInsuredOrderList(json), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                // If s is not a valid JSON object, the JSONException is printed and the view's
                // error callback runs for this request.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The view is called only after the whole reply has parsed, so it always
                    // receives a complete object; for example, a reply of {} arrives as an empty
                    // JSONObject.
                    mvpView.GetInsuredOrderListSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.GetInsuredOrderListError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.GetInsuredOrderListError();
            }
        });
    }
}
