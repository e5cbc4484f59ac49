/*
 * Pairs a read and a write for the LeaseInfoView: lease info comes from the Aclient API service
 * and contract saves go to the Sclient API service. Both pass the raw response string to separate
 * view callbacks, and the presenter keeps no state linking them. The view decides whether to save
 * only after lease info has loaded.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseInfoView;

public class LeaseInfoPresenter extends BasePresenter<LeaseInfoView> {

    public LeaseInfoPresenter(LeaseInfoView mvpView) {
        super(mvpView);
    }

    /**
     * setOrCarFlag is passed unchanged to getLeaseInfo; the presenter does not interpret or check
     * its value.
     */
    public void getLeaseInfo(Context context,String setOrCarFlag) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseInfo(setOrCarFlag),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class sees the Throwable first, then onGetLeaseInfoError
                        // receives it.
                        super.onError(e);
                        mvpView.onGetLeaseInfoError(e);
                    }
                });
    }

    /**
     * Unlike getLeaseInfo, this uses NewCommonSclient; its outcome goes only to the contract
     * callbacks.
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
                        // The base class handles the error before the view is notified.
                        super.onError(e);
                        mvpView.onSaveLeaseApplyContractError(e);
                    }
                });
    }

}
