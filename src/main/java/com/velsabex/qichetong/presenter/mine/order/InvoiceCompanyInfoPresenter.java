/*
 * Handles three writes for an InvoiceCompanyInfoView: saving invoice-title data, updating it, and
 * submitting an image for OCR. All three go through the Context-based NewCommonSclient service and
 * register with addSubscription. Each forwards the raw reply string to a matching view method. On
 * failure the base handler runs and then the view's argument-less error method is called. The
 * methods share no state, so choosing between save and update is left to the caller.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.order.InvoiceCompanyInfoView;

public class InvoiceCompanyInfoPresenter extends BasePresenter<InvoiceCompanyInfoView> {

    public InvoiceCompanyInfoPresenter(InvoiceCompanyInfoView mvpView) {
        super(mvpView);
    }

    public void saveInvoiceApplicationTitle(Context context, String data){
        addSubscription(NewCommonSclient.getApiService(context).saveInvoiceApplicationTitle(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.saveInvoiceApplicationTitleSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.saveInvoiceApplicationTitleError();
            }
        });
    }

    public void updateInvoiceApplication(Context context, String data){
        addSubscription(NewCommonSclient.getApiService(context).updateInvoiceApplication(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.updateInvoiceApplicationSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.updateInvoiceApplicationError();
            }
        });
    }

    public void submitOcrImage(Context context, String data){
        addSubscription(NewCommonSclient.getApiService(context).submitOcrImage(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The reply to the image submission reaches the view as the raw string, unparsed.
                mvpView.submitOcrImageSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As with the other two methods here, the Throwable is not handed to the view.
                mvpView.submitOcrImageError();
            }
        });
    }
}
