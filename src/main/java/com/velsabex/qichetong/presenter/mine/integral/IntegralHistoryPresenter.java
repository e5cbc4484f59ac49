/*
 * Loads a user's integral history list through the Aclient API service, parses the reply with
 * MyJsonUtils, and reports success or failure to the IntegralHistoryView.
 */
package com.velsabex.qichetong.presenter.mine.integral;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.integral.IntegralHistoryView;

public class IntegralHistoryPresenter extends BasePresenter<IntegralHistoryView> {

    public IntegralHistoryPresenter(IntegralHistoryView mvpView) {
        super(mvpView);
    }

    /**
     * userId is the only request parameter, and the request is registered through addSubscription
     * from BasePresenter.
     */
    public void getUserIntegrationList(Context context,String userId) {
        addSubscription(NewCommonAclient.getApiService(context).getUserIntegrationList(userId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // Unlike the lease presenters, which forward raw strings, this passes the
                        // view the Object that getJsonData(result, 1) produces, so the view must
                        // handle that parsed form.
                        Object data = MyJsonUtils.getJsonData(result, 1);
                        mvpView.onGetUserIntegrationListSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the Throwable first, and then the view receives
                        // that same Throwable.
                        super.onError(e);
                        mvpView.onGetUserIntegrationListError(e);
                    }
                });
    }

}
