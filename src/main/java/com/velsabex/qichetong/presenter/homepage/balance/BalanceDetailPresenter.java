/*
 * Runs the steps of a balance payment for a BalanceDetailView: it fetches pay info, requests a
 * prepay, loads statements and updates the pay state. Each method sends one API call through
 * NewCommonAclient and registers it with addSubscription. The callbacks report the outcome through
 * a matching success and error pair on mvpView. The code does not enforce any order between these
 * calls; each one stands alone.
 */
package com.velsabex.qichetong.presenter.homepage.balance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.balance.BalanceDetailView;

public class BalanceDetailPresenter extends BasePresenter<BalanceDetailView>{
    public BalanceDetailPresenter(BalanceDetailView mvpView) {
        super(mvpView);
    }

    public void getPayInfo(Context context,String s) {
        // Only this method parses its response, through MyJsonUtils.getJsonData with mode 1. The
        // other three pass the raw String to the view.
        addSubscription(NewCommonAclient.getApiService(context).getBalancePayInfo(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Object result = MyJsonUtils.getJsonData(s, 1);
                mvpView.onGetPayInfoSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPayInfoError(e);
            }
        });
    }

    public void GetPrePay(Context context, String statements_no, String subject, String body, String clientIp, String reqKey, String resKey) {
        // The six Strings are passed by position in the order getBBeforehandPay declares them.
        // Because they all share one type, swapping two of them still compiles but sends wrong
        // values.
        addSubscription(NewCommonAclient.getApiService(context).getBBeforehandPay(statements_no, subject, body, clientIp, reqKey, resKey),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetPrePay(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetPrePayError();
                    }
                });
    }

    public void GetStatements(Context context, String custKey) {
        addSubscription(NewCommonAclient.getApiService(context).getStatements(custKey), new SubscriberCallBack<String>() {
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

    public void updatePayState(Context context, String s) {
        addSubscription(NewCommonAclient.getApiService(context).updatePay(s), new SubscriberCallBack<String>() {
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
