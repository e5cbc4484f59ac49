/*
 * Requests a finance-insurance list for a FinanceInsuranceView by title code. The reply is typed
 * as a List of News, logged through its toString, and handed to the view unchanged.
 */
package com.velsabex.qichetong.presenter;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.AppClient;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.view.FinanceInsuranceView;

import java.util.List;

public class FinanceInsurancePresenter extends BasePresenter<FinanceInsuranceView> {

    public FinanceInsurancePresenter(FinanceInsuranceView mvpView) {
        super(mvpView);
    }

    public void getFinanceInsuranceList(String titleCode){
        // The client comes from AppClient without a Context. On failure the base onError runs
        // first and then the view's onError.
        addSubscription(AppClient.getApiService().getFinanceInsurance(titleCode), new SubscriberCallBack<List<News>>() {
            @Override
            protected void onSuccess(List<News> response) {
                Logger.i(response.toString());
                mvpView.onGetFinanceInsuranceSuccess(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }

}
