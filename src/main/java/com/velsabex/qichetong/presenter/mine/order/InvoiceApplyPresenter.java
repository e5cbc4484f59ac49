/*
 * Submits an invoice application for an InvoiceApplyView through the Context-based
 * NewCommonSclient service, registered with addSubscription.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.order.InvoiceApplyView;

public class InvoiceApplyPresenter extends BasePresenter<InvoiceApplyView> {

    public InvoiceApplyPresenter(InvoiceApplyView mvpView) {
        super(mvpView);
    }

    public void submitInvoiceApply(Context context, String data){
        addSubscription(NewCommonSclient.getApiService(context).submitInvoiceApply(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.submitInvoiceApplySuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failure callback takes no arguments, so the Throwable goes no further than
                // the base SubscriberCallBack handler.
                mvpView.submitInvoiceApplyError();
            }
        });
    }
}
