/*
 * Sends four requests for the trial result page, each registered with addSubscription: a price
 * trial, a goods order, a bargain submission and createCollage. Every success callback passes the
 * raw reply string to a matching view method. On failure the base onError runs first, and then the
 * view's error method is called.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.PacketTrialResultView;

/**
 * 试算结果页
 */
public class PacketTrialResultPresenter extends BasePresenter<PacketTrialResultView>{


    public PacketTrialResultPresenter(PacketTrialResultView mvpView) {
        super(mvpView);
    }

    /**
     * 服务价格试算
     */
    public void servicePriceTrail(String params) {
        // Unlike the other three calls here, this one goes to NewCommonAclient and uses the
        // getApiService overload that takes no context.
        addSubscription(NewCommonAclient.getApiService().servicePriceTrail(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onServicePriceTrailSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This error method takes no arguments, so the view learns only that the
                        // trial failed, not why.
                        mvpView.onServicePriceTrailError();
                    }
                });
    }

    /**
     * 生成商品订单
     */
    public void createGoodsOrder(Context context, String params){
        // The order, bargain and collage requests go through NewCommonSclient with the caller's
        // context, and each reply string is passed on unchanged.
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onCreateGoodsOrderSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super.onError first keeps the base class's error handling in
                        // place; the view then receives the same Throwable.
                        super.onError(e);
                        mvpView.onCreateGoodsOrderError(e);
                    }
                });
    }

    /**
     * 砍价提交
     */
    public void submitBargain(Context context, String params) {
        // params is handed to the service as given; this presenter neither builds nor checks it.
        addSubscription(NewCommonSclient.getApiService(context).submitBargain(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSubmitBargainSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onSubmitBargainError(e);
                    }
                });
    }

    /**
     * 创建拼团
     */
    public void createCollage(Context context, String params) {
        addSubscription(NewCommonSclient.getApiService(context).createCollage(params),
                new SubscriberCallBack<String>(){
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onCreateCollageSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onCreateCollageError(e);
                    }
                });
    }
}
