/*
 * Saves a lease application contract through the Sclient API service and relays the raw response
 * string or the Throwable to the LeaseBusinessApplyView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseBusinessApplyView;

public class LeaseBusinessApplyPresenter extends BasePresenter<LeaseBusinessApplyView> {

    public LeaseBusinessApplyPresenter(LeaseBusinessApplyView mvpView) {
        super(mvpView);
    }

    /**
     * orderInfo goes to saveLeaseApplyContract unchanged; the presenter neither builds nor
     * validates it, so the view supplies the full request string.
     */
    public void saveLeaseApplyContract(Context context,String orderInfo) {
        addSubscription(NewCommonSclient.getApiService(context).saveLeaseApplyContract(orderInfo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSaveLeaseApplyContractSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, and then the view receives the same Throwable.
                        super.onError(e);
                        mvpView.onSaveLeaseApplyContractError(e);
                    }
                });
    }

}
