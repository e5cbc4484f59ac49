/*
 * Submits an orderInfo string through the Sclient API service's uploadIdCardPng call and relays
 * the raw response string, or the failure, to the LeaseUploadIdCardView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseUploadIdCardView;

public class LeaseUploadIdCardPresenter extends BasePresenter<LeaseUploadIdCardView> {

    public LeaseUploadIdCardPresenter(LeaseUploadIdCardView mvpView) {
        super(mvpView);
    }

    /**
     * orderInfo is sent unchanged, so the view must already have placed the ID card data in it;
     * the call is registered through addSubscription from BasePresenter.
     */
    public void uploadIdCardPng(Context context,String orderInfo) {
        addSubscription(NewCommonSclient.getApiService(context).uploadIdCardPng(orderInfo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onUploadIdCardPngSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view gets the same Throwable.
                        super.onError(e);
                        mvpView.onUploadIdCardPngError(e);
                    }
                });

    }


}
