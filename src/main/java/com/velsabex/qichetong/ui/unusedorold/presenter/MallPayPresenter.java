/*
 * Issues three mall payment requests and reports each result to a BalanceDetailView: prepayment
 * details, statements for a mobile number, and an order pay-status update. Each method builds the
 * call from an API service obtained with the given context and registers it through
 * addSubscription with a SubscriberCallBack. On success the callback passes the raw response
 * string to the view; on error it runs the base handler first and then the view's error method.
 * The prepay and status calls use CommonAclient, while statements use NewCommonAclient.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.balance.BalanceDetailView;

public class MallPayPresenter extends BasePresenter<BalanceDetailView> {
    public MallPayPresenter(BalanceDetailView mvpView) {
        super(mvpView);
    }
    /**
     * The order number, mobile and the five invoice fields go to getMBeforehandPay unchanged and
     * in this order, with no checks for null or empty values.
     */
    public void GetPrePay(final Context context, String intOrderNoCode, String strMobile, String strInvoice, String strInvoiceName, String strInvoicePhone, String strInvoiceAddress, String strInvoiceBank){
        addSubscription(CommonAclient.getApiService(context).getMBeforehandPay(intOrderNoCode, strMobile, strInvoice, strInvoiceName, strInvoicePhone, strInvoiceAddress, strInvoiceBank), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetPrePay(s);
            }

            @Override
            protected void onError() {
                // Base error handling runs before the view is told, so the view's error callback
                // comes after it.
                super.onError();
                mvpView.onGetPrePayError();

            }
        });
    }


    /**
     * Statements come from a different client than the other two calls; the response string goes
     * to onGetStatements without parsing.
     */
    public void GetStatements(final Context context, String strMobile){
        addSubscription(NewCommonAclient.getApiService(context).getStatements(strMobile), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetStatements(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetStatementsError();

            }
        });
    }

    /**
     * The order number and the new status string are sent as given to mallUpdatePay, and the view
     * receives the raw reply.
     */
    public void updatePayState(final Context context, String noCode, String strNewStatus){
        addSubscription(CommonAclient.getApiService(context).mallUpdatePay(noCode, strNewStatus), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onUpdateSuccess(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onUpdateError();
            }
        });
    }
}
