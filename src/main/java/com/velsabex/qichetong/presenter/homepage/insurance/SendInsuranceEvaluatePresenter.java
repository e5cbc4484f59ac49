/*
 * Saves an insurance evaluation comment. The caller's JSON goes through NewCommonSclient, built
 * from the given Context, and the raw reply string is passed unchanged to
 * SendInsuranceEvaluateView. A failed request reaches the view through
 * saveInvoiceCommentDetailError, which carries no cause; the Throwable goes only to the base
 * callback's onError.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.insurance.SendInsuranceEvaluateView;

public class SendInsuranceEvaluatePresenter extends BasePresenter<SendInsuranceEvaluateView> {

    public SendInsuranceEvaluatePresenter(SendInsuranceEvaluateView mvpView) {
        super(mvpView);
    }

    public void saveInvoiceCommentDetail(Context context, String json) {
        addSubscription(NewCommonSclient.getApiService(context).saveInvoiceCommentDetail(json), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String s) {
                mvpView.saveInvoiceCommentDetailSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.saveInvoiceCommentDetailError();
            }
        });
    }
}
