/*
 * Presenter for the mall goods detail page, reporting to MallGoodsDetailView. It loads goods
 * details and keep-car HTML content through NewCommonAclient, and creates orders through
 * NewCommonSclient. Each call is a single request paired with a SubscriberCallBack via
 * addSubscription. getGoodsDetail and getKeepCarHtml both deliver success to
 * onGetGoodsDetailSuccess, so the view receives both results through one method.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.MallGoodsDetailView;

public class MallGoodsDetailPresenter extends BasePresenter<MallGoodsDetailView> {

    public MallGoodsDetailPresenter(MallGoodsDetailView mvpView) {
        super(mvpView);
    }

    public void getGoodsDetail(Context context,String parmas) {
        // The detail response is unwrapped with MyJsonUtils.getJsonData(response, 1). On failure
        // super.onError(e) runs before onGetGoodsDetailError.
        addSubscription(NewCommonAclient.getApiService(context).getMallGoodsDetail(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getJsonData(response, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsDetailError(e);
            }
        });
    }


    public void createGoodsOrder(Context context,String parmas) {
        // Order creation goes through NewCommonSclient. Unlike the same call in
        // MallDefaultGoodsDetailPresenter, this one unwraps the response with
        // getJsonData(response, 1).
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onCreateGoodsOrderSuccess(MyJsonUtils.getJsonData(response, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }

    public void getKeepCarHtml(Context context,String parmas) {
        // The result is unwrapped with 0 as the second argument instead of 1 and delivered to
        // onGetGoodsDetailSuccess. A failure instead goes to the separate onKeepCarHtmlError.
        addSubscription(NewCommonAclient.getApiService(context).getKeepCarHtml(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getJsonData(response, 0));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onKeepCarHtmlError(e);
            }
        });
    }

}
