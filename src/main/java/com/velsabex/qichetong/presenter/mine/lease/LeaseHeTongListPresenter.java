/*
 * Requests the lease contract list for a userInfo string through the Aclient API service and
 * relays the unparsed response string, or the failure, to the LeaseHeTongListView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseHeTongListView;

public class LeaseHeTongListPresenter extends BasePresenter<LeaseHeTongListView> {

    public LeaseHeTongListPresenter(LeaseHeTongListView mvpView) {
        super(mvpView);
    }

    /**
     * userInfo is sent as given; the list arrives as a raw string, so the view parses it and
     * handles an empty list.
     */
    public void getLeaseContractList(Context context,String userInfo) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseContractList(userInfo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseContractListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error before the view receives that
                        // Throwable.
                        super.onError(e);
                        mvpView.onGetLeaseContractListError(e);
                    }
                });
    }

}
