/*
 * Backs the recommendation screen with three calls. Banner and content are fetched by type through
 * NewCommonAclient and passed as raw strings to RecommendView. A share event is reported through
 * NewCommonSclient. The share reply is only printed and logged and never reaches the view, even on
 * failure. All three use the no-argument error hook, so no Throwable is forwarded.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.memberapprove.RecommendView;

public class RecommendPresenter extends BasePresenter<RecommendView> {
    public RecommendPresenter(RecommendView mvpView) {
        super(mvpView);
    }

    /**
     * This calls the same ApprBanner endpoint as MemberApprovePresenter, but the reply goes to
     * this view's own banner callbacks.
     */
    public void getRecommendBanner(Context context,String type) {
        addSubscription(NewCommonAclient.getApiService(context).ApprBanner(
                type
        ), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String baseBean) {
                // A null reply would throw here and the view would never be told.
                Logger.i(baseBean.toString());
                mvpView.onGetbanner(baseBean);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetbannerError();
            }
        });
    }

    public void getRecommendContent(Context context, String type) {
        addSubscription(NewCommonAclient.getApiService(context).ApprContent(
                type
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                mvpView.onGetContent(baseBean);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetContentError();
            }
        });
    }

    /**
     * The request is sent and forgotten: the reply is printed to standard output with a fixed
     * prefix and logged, and nothing calls the view.
     */
    public void sendShare(Context context, String position, String clientId) {
        addSubscription(NewCommonSclient.getApiService(context).sendShare(
                position,
                clientId
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                System.out.println("\u5206\u4eab\u8bf7\u6c42\u8fd4\u56de\uff1a-----------------------------"+baseBean);
                Logger.i(baseBean.toString());
            }

            // Only the base handling runs, so a failed share goes unnoticed by the screen.
            @Override
            protected void onError() {
                super.onError();
            }
        });

    }
}
