/*
 * Loads repayment info for one lease order through the Aclient API service and forwards the raw
 * response string, or the failure, to the LeaseRepaymentView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseRepaymentView;

public class LeaseRepaymentPresenter extends BasePresenter<LeaseRepaymentView> {

    public LeaseRepaymentPresenter(LeaseRepaymentView mvpView) {
        super(mvpView);
    }

    /**
     * orderId is sent unchanged, and the request is registered through addSubscription from
     * BasePresenter.
     */
    public void getLeaseRepaymentInfo(Context context,String orderId) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseRepaymentInfo(orderId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseRepaymentInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view receives the same Throwable.
                        super.onError(e);
                        mvpView.onGetLeaseRepaymentInfoError(e);
                    }
                });
    }

}
