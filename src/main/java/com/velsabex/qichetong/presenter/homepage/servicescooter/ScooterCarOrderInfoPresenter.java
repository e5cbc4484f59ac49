/*
 * Handles one rental order on its detail screen: loading it, cancelling it, submitting return
 * information and finishing it. Loading and return submission go through NewCommonAclient, while
 * cancelling and finishing go through NewCommonSclient. Each request is registered with
 * addSubscription and reported through its own pair of view methods. The presenter enforces no
 * order between these calls and simply forwards the string it is given.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarOrderInfoView;

public class ScooterCarOrderInfoPresenter extends BasePresenter<ScooterCarOrderInfoView> {
    public ScooterCarOrderInfoPresenter(ScooterCarOrderInfoView mvpView) {
        super(mvpView);
    }

    //获取租车订单信息
    public void getOrderInfo(Context context,String param){
        // Only this request's result passes through getJsonData (argument 1); the other three hand
        // the view the raw response.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarOrderInfo(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetRentalCarOrderInfoSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRentalCarOrderInfoError(e);
            }
        });
    }

    //取消订单
    public void cancelRentalCarOrder(Context context,String param){
        // This uses the same endpoint as ScooterCarOrderListPresenter.cancelRentalCarOrder, but
        // here the reply reaches the view unparsed. The list presenter runs it through getJsonData
        // with argument 0.
        addSubscription(NewCommonSclient.getApiService(context).cancelRentalCarOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onCancelRentalCarOrderSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCancelRentalCarOrderError(e);
            }
        });
    }

    //提交还车信息
    public void commitReturnOrder(Context context,String orderinfo){
        // The orderinfo string is sent as is, and commitReturnCarOrderSuccess receives the raw
        // reply.
        addSubscription(NewCommonAclient.getApiService(context).commitReturnOrder(orderinfo), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.commitReturnCarOrderSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.commitReturnCarOrderError(e);
            }
        });
    }

    //完成订单
    public void finishRentalCarOrder(Context context,String orderinfo){
        // The orderinfo string is sent unchanged here too, and the raw reply goes to the view.
        addSubscription(NewCommonSclient.getApiService(context).finishRentalCarOrder(orderinfo), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onFinishRentalCarOrderSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onFinishRentalCarOrderError(e);
            }
        });
    }
}
