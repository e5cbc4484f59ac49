/*
 * Serves the used-car sale screen with two independent requests on the NewCommonAclient service.
 * getPurposeList fetches a string through getUsedCarString, and saleCar submits the sale through
 * usedSaleCar. Each request is added with addSubscription and reports to its own pair of success
 * and error methods on UsedSaleCarView. No order between the two calls is imposed here.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSaleCarView;

public class UsedSaleCarPresenter extends BasePresenter<UsedSaleCarView> {
    public UsedSaleCarPresenter(UsedSaleCarView mvpView) {
        super(mvpView);
    }

    /**
     * The url is passed to the service exactly as the caller built it, and this method adds no
     * parameters.
     */
    public void getPurposeList(Context context, String url){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarString(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetPurposeSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPurposeError(e);
            }
        });
    }

    public void saleCar(Context context,String url){
        addSubscription(NewCommonAclient.getApiService(context).usedSaleCar(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSaleCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // Calling super.onError before notifying the view keeps the base callback's
                // handling for a failed sale submission.
                super.onError(e);
                mvpView.onSaleCarError(e);
            }
        });
    }
}
