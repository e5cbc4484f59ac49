/*
 * Fetches related person data for a userInfo string through the Aclient API service and passes the
 * raw response string or the Throwable to the LeaseGuanLianView.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseGuanLianView;

public class LeaseGuanLianPresenter extends BasePresenter<LeaseGuanLianView> {

    public LeaseGuanLianPresenter(LeaseGuanLianView mvpView) {
        super(mvpView);
    }

    /**
     * userInfo is sent unchanged to getLeaseFidPerson, and the request is registered through
     * addSubscription from BasePresenter.
     */
    public void getLeaseFidPerson(Context context,String userInfo) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseFidPerson(userInfo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseFidPersonSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view gets the same Throwable.
                        super.onError(e);
                        mvpView.onGetLeaseFidPersonError(e);
                    }
                });
    }

}
