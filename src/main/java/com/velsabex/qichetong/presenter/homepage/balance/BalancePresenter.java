/*
 * Drives the balance screen's BalanceView. It loads a typed balance list and the default car, and
 * it also carries the same prepay, pay-info, statements and pay-state calls as
 * BalanceDetailPresenter. Each public method with a body sends one request through
 * NewCommonAclient and registers it with addSubscription. Its callback then calls a success method
 * or an error method on mvpView. Successful responses reach the view as raw Strings, except in
 * getPayInfo, which parses its response first.
 */
package com.velsabex.qichetong.presenter.homepage.balance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.balance.BalanceView;

public class BalancePresenter extends BasePresenter<BalanceView> {
    public BalancePresenter(BalanceView mvpView) {
        super(mvpView);
    }

    public void getBalanceList(Context context, String type) {
        // The type argument is sent as given, and the whole response body goes to getBalance
        // without parsing. On failure, getBError is called with no cause.
        addSubscription(NewCommonAclient.getApiService(context).getBalanceList(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getBalance(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getBError();
            }
        });
    }

    public void getPayInof() {

    }

    public void getDefaultCarInfo(Context context, String s) {
        // The name s is reused: outside it is the request key, and inside onSuccess it is the
        // server's response text.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first keeps the shared error handling of SubscriberCallBack,
                // whatever it does, before the view reacts with the exception.
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    public void GetPrePay(Context context, String statements_no, String subject, String body, String clientIp, String reqKey, String resKey) {
        // The arguments go to getBBeforehandPay by position, so their order must match that
        // method's signature. All are Strings, so the compiler cannot catch a swap.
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

    public void getPayInfo(Context context, String s) {
        addSubscription(NewCommonAclient.getApiService(context).getBalancePayInfo(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Mode 1 of MyJsonUtils.getJsonData turns the body into an Object, which is handed
                // to onGetPayInfoSuccess. This is why the view method takes Object while the other
                // success callbacks take a String.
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
