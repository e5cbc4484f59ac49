/*
 * Sends three kinds of lease data to the Sclient API service: application info, helper person, and
 * application contract. Each write has its own success and error callback on the LeaseContractView
 * and receives the raw response string. The presenter holds no state and never waits for one save
 * before starting another. If the server needs the saves in a particular order, the view must wait
 * for each success callback before calling the next method.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseContractView;

public class LeaseContractPresenter extends BasePresenter<LeaseContractView> {

    public LeaseContractPresenter(LeaseContractView mvpView) {
        super(mvpView);
    }

    /**
     * orderFormStr is sent unchanged as the application info; success reaches
     * onSaveLeaseApplyInfoSuccess as an unparsed string.
     */
    public void saveLeaseApplyInfo(Context context,String orderFormStr) {
        addSubscription(NewCommonSclient.getApiService(context).saveLeaseApplyInfo(orderFormStr),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSaveLeaseApplyInfoSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class sees the error first, then onSaveLeaseApplyInfoError
                        // receives the same Throwable.
                        super.onError(e);
                        mvpView.onSaveLeaseApplyInfoError(e);
                    }
                });

    }

    /**
     * helpPerson is passed as one string, so the view must encode the whole person record into it
     * before calling.
     */
    public void saveHelpPerson(Context context,String helpPerson) {
        addSubscription(NewCommonSclient.getApiService(context).saveHelpPerson(helpPerson),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSaveHelpPersonSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onSaveHelpPersonError(e);
                    }
                });

    }

    /**
     * This uses the same service call as the other contract-saving presenters, with its own
     * callback pair on this view.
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
                        // The base class handles the Throwable before the view is told.
                        super.onError(e);
                        mvpView.onSaveLeaseApplyContractError(e);
                    }
                });

    }

}
