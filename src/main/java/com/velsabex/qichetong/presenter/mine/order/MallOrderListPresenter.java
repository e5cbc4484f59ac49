/*
 * Presenter for an order list view. Each public method gets an API service, passes its request and
 * a SubscriberCallBack to addSubscription, then forwards the outcome to a matching success or
 * error method on mvpView. The list fetch and the payment query hand a Context to getApiService,
 * while cancel and delete use the no-argument form. Only the list response goes through
 * MyJsonUtils before reaching the view; the other three pass the raw response string.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.MallOrderListView;

public class MallOrderListPresenter extends BasePresenter<MallOrderListView> {


    public MallOrderListPresenter(MallOrderListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取订单列表
     * @param context
     * @param data
     */
    public void getGoodsOrderList(Context context,String data){
        // The list request comes from NewCommonAclient, while the payment query, cancel and delete
        // below come from NewCommonSclient.
        addSubscription(NewCommonAclient.getApiService(context).getGoodsOrderList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // The raw response and 1 are passed to MyJsonUtils.getJsonData, and the view
                // receives only what that call returns.
                mvpView.onGetOrderListSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view callback, so the base callback's failure
                // handling still happens when the view is told.
                super.onError(e);
                mvpView.onGetOrderListError(e);
            }
        });
    }

    /**
     * 获取订单支付当前信息
     * @param context
     * @param data
     */
    public void queryOrderPay(Context context,String data){
        addSubscription(NewCommonSclient.getApiService(context).queryOrderPay(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onQueryOrderPaySuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onQueryOrderPayError(e);
            }
        });
    }


    public void cancelMallOrder(String data){
        // Unlike the two calls above, this one builds the service without a Context.
        addSubscription(NewCommonSclient.getApiService().cancelMallOrder(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onCancelMallOrderSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCancelMallOrderError(e);
            }
        });
    }

    public void deleteMallOrder(String data){
        addSubscription(NewCommonSclient.getApiService().deleteMallOrder(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onDeleteMallOrderSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDeleteMallOrderError(e);
            }
        });
    }
}
