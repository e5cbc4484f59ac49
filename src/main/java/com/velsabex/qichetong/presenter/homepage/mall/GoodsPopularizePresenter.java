/*
 * Serves the goods popularize screen with two distributor requests on the context-bound
 * NewCommonAclient service. getDistributorCode and getDistributorJiaMi each send param and pass
 * the raw reply to their own success method. After the base onError, each passes the Throwable to
 * its own error method. Neither result is stored here, so combining them is up to the view.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.GoodsPopularizeView;

public class GoodsPopularizePresenter extends BasePresenter<GoodsPopularizeView> {
    public GoodsPopularizePresenter(GoodsPopularizeView mvpView) {
        super(mvpView);
    }

    public void getDistributorCode(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getDistributorCode(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetDistributorCodeSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDistributorCodeErroe(e);
            }
        });
    }

    /**
     * Same flow as getDistributorCode; only the endpoint and callbacks differ.
     */
    public void getDistributorJiaMi(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getDistributorJiaMi(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetDistributorJiaMiSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetDistributorJiaMiErroe(e);
            }
        });
    }
}
