/*
 * Serves a mall detail screen with three requests: placing an order through a CommonSclient
 * service built from controller and time, and reading an order or a goods detail through
 * CommonAclient. Placing an order and reading an order both report to the view's getOrderMes and
 * getOrderMesError. Goods detail goes to getMallMes and getMallMesError. Every response is passed
 * on as a raw String.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.KCMallDetailView;

public class KCMallDetailPresenter extends BasePresenter<KCMallDetailView> {
    public KCMallDetailPresenter(KCMallDetailView mvpView) {
        super(mvpView);
    }
    public void getOrderMes(Context context, String controller, String time, String member_erpkey, String order_type, String
            shop_erpkey, String shop_name, String total_amount, String number, String car_erpkey, String goods_id, String goods_name
    , String goods_desc, String spec_id, String spec_name, String quantity){
        // Thirteen order fields, from member_erpkey to quantity, are forwarded to getYcWyMallOrder
        // in declared order. Amounts and counts travel as Strings.
        addSubscription(CommonSclient.getApiService(context, controller, time).getYcWyMallOrder(member_erpkey, order_type, shop_erpkey, shop_name, total_amount, number, car_erpkey, goods_id, goods_name, goods_desc, spec_id, spec_name, quantity), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getOrderMes(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getOrderMesError();
            }
        });
    }

    public void getOrderDetailMes(Context context, String orderId){
        addSubscription(CommonAclient.getApiService(context).getYcWyOrderMes(orderId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                // This reuses the order-creation callback, so the view cannot tell from the call
                // alone whether a placed order or a looked-up order arrived.
                mvpView.getOrderMes(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getOrderMesError();
            }
        });
    }

    public void getMallDetailMes(Context context, String goods_id){
        addSubscription(CommonAclient.getApiService(context).getYcWyMallDetail(goods_id), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getMallMes(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getMallMesError();
            }
        });
    }
}
