/*
 * Drives a bargain detail screen by sending four network requests and passing each outcome to the
 * attached BargainDetailView. Each method hands addSubscription a service call built from the
 * caller's params string, together with an anonymous SubscriberCallBack that calls one success or
 * one error method on mvpView. The detail and share requests go through NewCommonAclient without a
 * Context and pass their response through MyJsonUtils.getJsonData(s, 1). The help-bargain and
 * order requests use NewCommonSclient with a Context and hand the raw string to the view. No state
 * is kept between calls, so they can run in any order.
 */
package com.velsabex.qichetong.presenter.marketing;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.marketing.BargainDetailView;

public class BargainDetailPresenter extends BasePresenter<BargainDetailView> {
    public BargainDetailPresenter(BargainDetailView mvpView) {
        super(mvpView);
    }

    public void getBargainDetails(String params){
        addSubscription(NewCommonAclient.getApiService().getBargainDetails(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The view gets the output of getJsonData with argument 1, not the raw response
                // string.
                mvpView.onGetBargainDetailsSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view's handler, so the shared callback handling
                // always comes first on a failure.
                super.onError(e);
                mvpView.onGetBargainDetailsError(e);
            }
        });
    }

    public void getShare(String params){
        addSubscription(NewCommonAclient.getApiService().getBargainDetailsShare(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetShareSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetShareError(e);
            }
        });
    }

    /**
     * Unlike the two requests above, this takes its service from
     * NewCommonSclient.getApiService(context), and the response reaches the view unparsed.
     */
    public void submitHelpBargain(Context context,String params){
        addSubscription(NewCommonSclient.getApiService(context).submitHelpBargain(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSubmitHelpBargainSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitHelpBargainError(e);
            }
        });
    }

    public void createGoodsOrder(Context context,String params){
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onCreateGoodsOrderSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }
}
