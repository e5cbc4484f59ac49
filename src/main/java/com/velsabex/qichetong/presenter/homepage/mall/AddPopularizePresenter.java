/*
 * Presenter for the add-popularize view. Each public method sends one request, built from a
 * caller-supplied param string, through NewCommonAclient's context-bound API service and registers
 * it with addSubscription. The registered callback passes the raw response string to a view
 * success method. On failure it runs the base onError first and then hands the Throwable to the
 * matching view error method.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.AddPopularizeView;

public class AddPopularizePresenter extends BasePresenter<AddPopularizeView> {
    public AddPopularizePresenter(AddPopularizeView mvpView) {
        super(mvpView);
    }

    /**
     * The banner reply reaches the view unparsed, so the view decides how to read it.
     */
    public void getBannerList(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getBannerList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetBannerSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerErroe(e);
            }
        });
    }

    /**
     * Same flow as getBannerList, with the distributor-application endpoint and its own view
     * callbacks.
     */
    public void applyDistributor(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).applyDistributor(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onApplyDistributorSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onApplyDistributorErroe(e);
            }
        });
    }
}
