/*
 * Serves an InvoiceListView with two independent requests on the no-argument NewCommonAclient
 * service: fetching invoice applications and viewing a single e-invoice. Both register through
 * addSubscription. Only the application list is reduced with MyJsonUtils before delivery, and
 * neither error path passes the Throwable to the view.
 */
package com.velsabex.qichetong.presenter.mine.order;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.InvoiceListView;

public class InvoiceListPresenter extends BasePresenter<InvoiceListView> {

    public InvoiceListPresenter(InvoiceListView mvpView) {
        super(mvpView);
    }

    public void getInvoiceApplication(String data){
        addSubscription(NewCommonAclient.getApiService().getInvoiceApplication(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Uses getJsonData with 2 rather than the 1 used by most presenters here, so the
                // view receives a different extraction of the reply than the order-detail calls
                // produce.
                mvpView.onGetInvoiceApplicationSuccess(MyJsonUtils.getJsonData(data,2));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInvoiceApplicationError();
            }
        });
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
