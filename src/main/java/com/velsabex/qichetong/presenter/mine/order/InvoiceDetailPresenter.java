/*
 * Asks the no-argument NewCommonAclient service to view one e-invoice for an InvoiceDetailView and
 * passes the raw reply to onViewEInvoiceSuccess. It sends the same request as
 * InvoiceListPresenter.viewEInvoice. On failure the base handler runs and the view's error method
 * is called without the Throwable.
 */
package com.velsabex.qichetong.presenter.mine.order;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.order.InvoiceDetailView;

public class InvoiceDetailPresenter extends BasePresenter<InvoiceDetailView> {

    public InvoiceDetailPresenter(InvoiceDetailView mvpView) {
        super(mvpView);
    }

    public void viewEInvoice(String data){
        addSubscription(NewCommonAclient.getApiService().viewEInvoice(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onViewEInvoiceSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onViewEInvoiceError();
            }
        });
    }
}
