/*
 * Requests all bills for one lease order through the Aclient API service and forwards the raw
 * response string to the LeaseAllBillView, so any JSON parsing happens in the view.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseAllBillView;

public class LeaseAllBillPresenter extends BasePresenter<LeaseAllBillView> {

    public LeaseAllBillPresenter(LeaseAllBillView mvpView) {
        super(mvpView);
    }

    /**
     * orderNo is passed to the service unchanged, and the call is registered through
     * addSubscription from BasePresenter.
     */
    public void getLeaseAllBill(Context context,String orderNo) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseAllBill(orderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseAllBillSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the view gets the same Throwable.
                        super.onError(e);
                        mvpView.onGetLeaseAllBillError(e);
                    }
                });
    }
}
