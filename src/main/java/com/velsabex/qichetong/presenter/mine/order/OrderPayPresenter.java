/*
 * Presenter for a payment view with two independent requests, payment info and payment channels.
 * Each is registered through addSubscription with a SubscriberCallBack whose success and error
 * paths call matching mvpView methods. Payment info comes from NewCommonSclient as a raw string,
 * and channels come from NewCommonAclient after MyJsonUtils.getJsonData.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.OrderPayView;

public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    public OrderPayPresenter(OrderPayView mvpView) {
        super(mvpView);
    }

    /**
     * 获取支付信息
     * @param context
     * @param data
     */
    public void getPayInfo(Context context,String data){
        // The service is built from NewCommonSclient with the given Context.
        addSubscription(NewCommonSclient.getApiService(context).getPayInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetPayInfoSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, and then the view receives the same Throwable.
                super.onError(e);
                mvpView.onGetPayInfoError(e);
            }
        });
    }


    /**
     * 获取 获取支付渠道
     * @param context
     * @param data
     */
    public void getPayChannel(Context context,String data){
        addSubscription(NewCommonAclient.getApiService(context).getPayChannel(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // getJsonData is called with 2 here, the same as in
                // MallPreOrderDetailPresenter.getPayChannel.
                mvpView.onGetPayChannelSuccess(MyJsonUtils.getJsonData(response,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPayChannelError(e);
            }
        });
    }
}
