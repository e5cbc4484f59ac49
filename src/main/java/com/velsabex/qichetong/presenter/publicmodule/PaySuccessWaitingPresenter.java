/*
 * Asks the server for a payment result for a PaySuccessWaitingView with one NewCommonAclient
 * request, and the raw reply goes to the view.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.publicmodule.PaySuccessWaitingView;

/**
 * describe:支付成功等待页面
 **/
public class PaySuccessWaitingPresenter extends BasePresenter<PaySuccessWaitingView> {
    public PaySuccessWaitingPresenter(PaySuccessWaitingView view) {
        super(view);
    }

    public void getPayResult(String param){
        addSubscription(NewCommonAclient.getApiService().getPayResult(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetPayResultSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's error method takes no Throwable, so the cause reaches only the base
                // callback's onError.
                mvpView.onGetPayResultError();
            }
        });
    }
}
