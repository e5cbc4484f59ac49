/*
 * Saves a lease application contract for one order through the Sclient API service and passes the
 * raw response string or the Throwable to the LeaseBankCardInfoView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseBankCardInfoView;

public class LeaseBankCardInfoPresenter extends BasePresenter<LeaseBankCardInfoView> {

    public LeaseBankCardInfoPresenter(LeaseBankCardInfoView mvpView) {
        super(mvpView);
    }

    /**
     * erpOrderNo is the sole argument to saveLeaseApplyContract and is sent as given; the
     * presenter does not check it.
     */
    public void saveLeaseApplyContract(Context context,String erpOrderNo) {
        addSubscription(NewCommonSclient.getApiService(context).saveLeaseApplyContract(erpOrderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSaveLeaseApplyContractSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view is given the same Throwable.
                        super.onError(e);
                        mvpView.onSaveLeaseApplyContractError(e);
                    }
                });
    }
}
