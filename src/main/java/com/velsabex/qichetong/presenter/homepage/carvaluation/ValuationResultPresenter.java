/*
 * Submits a sale-car order from the valuation result screen. The params string goes through
 * NewCommonAclient's saveSaleCarOrderInfo, and the raw reply or a failure is reported to the
 * ValuationResultView.
 */
package com.velsabex.qichetong.presenter.homepage.carvaluation;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.carvaluation.ValuationResultView;

public class ValuationResultPresenter extends BasePresenter<ValuationResultView> {
    public ValuationResultPresenter(ValuationResultView mvpView) {
        super(mvpView);
    }
    public void saveSaleCarOrderInfo(Context context,String params){
        addSubscription(
                NewCommonAclient.getApiService(context).saveSaleCarOrderInfo(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onSaveSaleCarOrderInfoSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        // Only the no-argument onError is overridden, so the error's cause never
                        // reaches the view.
                        super.onError();
                        mvpView.onSaveSaleCarOrderInfoError();
                    }
                });
    }
}
