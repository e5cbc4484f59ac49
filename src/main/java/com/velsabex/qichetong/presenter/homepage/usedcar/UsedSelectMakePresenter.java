/*
 * Supplies the used-car make picker with two lists from the NewCommonAclient service: all makes
 * and recommended makes. Neither request takes a url; the only input is the Context used to obtain
 * the service. Each request is a separate subscription with its own success and error callbacks on
 * UsedSelectCarMakeView, so a failure of one never surfaces through the other's methods.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCarMakeView;

public class UsedSelectMakePresenter extends BasePresenter<UsedSelectCarMakeView> {

    public UsedSelectMakePresenter(UsedSelectCarMakeView mvpView) {
        super(mvpView);
    }

    /**
     * Only the Context is needed, because the request is fixed by getAllCarMakeList and carries no
     * url.
     */
    public void getAllCarMakeList(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getAllCarMakeList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarMakeListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarMakeListError(e);
            }
        });
    }

    /**
     * Follows the same steps as getAllCarMakeList, but calls getRecommendMakeList and reports to
     * the view methods for recommended makes.
     */
    public void getRecommendMakeList(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getRecommendMakeList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetRecommendMakeListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRecommendMakeListError(e);
            }
        });
    }
}
