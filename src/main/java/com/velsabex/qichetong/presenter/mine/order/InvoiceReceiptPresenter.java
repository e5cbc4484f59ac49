/*
 * Loads saved invoice titles for an InvoiceReceiptView. Unlike the other presenters, the caller
 * does not pass in the request string. It is built from the Context through
 * MyJsonUtils.getJsonUserLogicId with the key "userLogicid".
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.InvoiceReceiptView;

public class InvoiceReceiptPresenter extends BasePresenter<InvoiceReceiptView> {

    public InvoiceReceiptPresenter(InvoiceReceiptView mvpView) {
        super(mvpView);
    }

    public void getInvoiceApplicationTitle(Context context){
        // The Context is used only to build the request payload; the service itself comes from the
        // Context-free getApiService().
        addSubscription(NewCommonAclient.getApiService().getInvoiceApplicationTitle(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Extracted with getJsonData(data, 2), the same handling as InvoiceListPresenter's
                // list call.
                mvpView.onGetInvoiceApplicationTitleSuccess(MyJsonUtils.getJsonData(data,2));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInvoiceApplicationTitleError();
            }
        });
    }
}
