/*
 * Requests city data for the insured flow and hands it to InsuredCityView. Unlike the other
 * presenters here, it passes a Context to getApiService and does no JSON parsing itself; the raw
 * body goes through MyJsonUtils.getJsonData before reaching the view.
 */
package com.velsabex.qichetong.presenter.homepage.insured;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insured.InsuredCityView;

public class InsuredCityPresenter extends BasePresenter<InsuredCityView> {
    public InsuredCityPresenter(InsuredCityView mvpView) {
        super(mvpView);
    }

    public void getCitysInfo(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getCitysInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String str) {
                // There is no try/catch here: the view receives whatever getJsonData(str, 2)
                // returns, and any exception that call throws is not turned into
                // onGetCityInfoError by this method.
                mvpView.onGetCityInfoSuccess(MyJsonUtils.getJsonData(str, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCityInfoError(e);
            }
        });
    }
}
