/*
 * Offers two separate reads keyed by an order number, both sent through the Aclient API service,
 * each passing the raw response string to its own view callback. The presenter keeps no state
 * between them and imposes no order, so the view decides whether and when to call each. A failure
 * in one request is reported only through that request's error callback and does not affect the
 * other.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseApplyView;

public class LeaseApplyPresenter extends BasePresenter<LeaseApplyView> {

    public LeaseApplyPresenter(LeaseApplyView mvpView) {
        super(mvpView);
    }

    /**
     * Loads the lease application home data for orderNo; success goes to
     * onGetLeaseApplyHomeSuccess as an unparsed string.
     */
    public void getLeaseApplyHome(Context context,String orderNo) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseApplyHome(orderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseApplyHomeSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class sees the Throwable first, then the view receives it.
                        super.onError(e);
                        mvpView.onGetLeaseApplyHomeError(e);
                    }
                });
    }

    /**
     * Loads the lease order info for orderNo; because its callbacks differ from
     * getLeaseApplyHome's, the view can tell the two replies apart even if both run at once.
     */
    public void getLeaseOrderInfo(Context context,String orderNo) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseOrderInfo(orderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseOrderInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error before onGetLeaseOrderInfoError
                        // receives the same Throwable.
                        super.onError(e);
                        mvpView.onGetLeaseOrderInfoError(e);
                    }
                });
    }

}
