/*
 * Creates a used-car payment order from a caller-built body. It reports the raw response string or
 * the throwable to UsedCarOrderDetailsView through one subscription.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarOrderDetailsView;

public class UsedCarOrderDetailsPresenter extends BasePresenter<UsedCarOrderDetailsView> {
    public UsedCarOrderDetailsPresenter(UsedCarOrderDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * The whole order arrives as one prebuilt body string sent to createUsedCarPayOrder.
     */
    public void createUsedCarOrder(Context context,String body){
        addSubscription(NewCommonAclient.getApiService(context).createUsedCarPayOrder(body),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The reply reaches the view unparsed, so reading any order data from it
                        // is up to the view.
                        mvpView.onCreateCarOrderSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onCreateCarOrderError(t);
                    }
                });
    }
}
