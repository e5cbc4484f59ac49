/*
 * Drives an order list screen through six independent requests, each registered with
 * addSubscription and each reporting to a matching success or error method on OrderListView. The
 * goods order list, H5 appointment and policy rule lookups go through NewCommonAclient. Pay query,
 * cancel and delete go through NewCommonSclient. Only the goods list reply is passed through
 * MyJsonUtils.getJsonData; the others reach the view as the raw response string. No state is kept
 * between calls, so the view has to match each reply to the call it made.
 */
package com.velsabex.qichetong.presenter.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.order.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    /**
     * This is the only method here that hands a Context to getApiService. The list reply is
     * reduced with getJsonData(result, 1) before the view sees it.
     */
    public void getGoodsOrderList(Context context, String param){
        addSubscription(NewCommonAclient.getApiService(context).getGoodsOrderList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetOrderListSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderListError(e);
            }
        });
    }

    /**
     * Pay status, cancel and delete pass the raw server string to the view, so the view parses and
     * checks the outcome itself.
     */
    public void queryOrderPay(String param){
        addSubscription(NewCommonSclient.getApiService().queryOrderPay(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onQueryOrderPaySuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                // In every error path the base callback's onError runs first. The matching view
                // error method then receives the same Throwable.
                super.onError(e);
                mvpView.onQueryOrderPayError(e);
            }
        });
    }

    public void cancelMallOrder(String param){
        addSubscription(NewCommonSclient.getApiService().cancelMallOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onCancelMallOrderSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCancelMallOrderError(e);
            }
        });
    }

    public void deleteMallOrder(String param){
        addSubscription(NewCommonSclient.getApiService().deleteMallOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onDeleteMallOrderSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDeleteMallOrderError(e);
            }
        });
    }

    public void getAppointmentH5(String param){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetAppointmentH5Success(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }

    /**
     * 获取政策跟服务优惠券规则
     */
    public void getPolicyRuleDetails(String param){
        addSubscription(NewCommonAclient.getApiService().getPolicyRuleDetails(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetPolicyRuleDetailsSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPolicyRuleDetailsError(e);
            }
        });
    }


}
