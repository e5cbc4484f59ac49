/*
 * Drives the main insured screen with three requests: a banner list, the list of insurance
 * organizations, and last year's insurance record. Each call is registered through addSubscription
 * and reports back to InsuredView through its own success and error pair. The banner reply is
 * passed on as a raw string, while the other two are parsed into JSONObject first, with a parse
 * failure reported through the same error method as a network failure.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insured.InsuredView;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuredPresenter extends BasePresenter<InsuredView> {
    public InsuredPresenter(InsuredView mvpView) {
        super(mvpView);
    }

    public void getBannerList() {
        // The literal "6" is the only argument and never changes, so every call sends the same
        // request.
        addSubscription(NewCommonAclient.getApiService().getBannerList("6"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // The body is not parsed here, so decoding it and coping with malformed content is
                // left to the view.
                mvpView.onGetBannerSuccess(str);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerError(e);
            }
        });
    }

    /**
     * 获取保险公司列表
     *
     * @param params
     */
    public void getQueryOrganization(String params) {
        // params is forwarded as-is; its content is built by the caller.
        addSubscription(NewCommonAclient.getApiService().getQueryOrganization(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // A non-JSON body is logged and passed to the view's error callback.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetOrganizationSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetOrganizationError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrganizationError(e);
            }
        });
    }

    /**
     * 获取上次保险公司的内容
     *
     * @param params
     */
    public void getInsuredLastYear(String params) {
        // The API method called is getInsuredQueryLastYear, not a method of this one's name; the
        // reply goes to the onGetInsuredLastYear callbacks.
        addSubscription(NewCommonAclient.getApiService().getInsuredQueryLastYear(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // The same rule applies here: a parse failure is logged and reported as an error.
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    mvpView.onGetInsuredLastYearSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mvpView.onGetInsuredLastYearError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuredLastYearError(e);
            }
        });
    }
}
