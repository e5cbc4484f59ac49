/*
 * Submits an orderInfo string through the Sclient API service's uploadBankCardPng call and
 * forwards the raw response string, or the failure, to the LeaseBankCardView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseBankCardView;

public class LeaseBankCardPresenter extends BasePresenter<LeaseBankCardView> {

    public LeaseBankCardPresenter(LeaseBankCardView mvpView) {
        super(mvpView);
    }

    /**
     * orderInfo is sent as given and the call is registered through addSubscription from
     * BasePresenter; any encoding of the card data must already be in the string.
     */
    public void uploadBankCardPng(Context context,String orderInfo) {
        addSubscription(NewCommonSclient.getApiService(context).uploadBankCardPng(orderInfo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onUploadBankCardPngSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the Throwable before the view receives it.
                        super.onError(e);
                        mvpView.onUploadBankCardPngError(e);
                    }
                });

    }


}
