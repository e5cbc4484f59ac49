/*
 * Drives a MallOrderDetailView with five independent requests split across two services. Order
 * info, community order info, policy rule details and the H5 appointment link use the no-argument
 * NewCommonAclient service, while the payment query uses NewCommonSclient with the caller's
 * Context. getOrderDetail and getOrderInfoCommunity report through the same
 * onGetOrderDetailSuccess and onGetOrderDetailError methods, so the callback alone does not tell
 * the view which request answered. The remaining three forward raw strings.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.MallOrderDetailView;

public class MallOrderDetailPresenter extends BasePresenter<MallOrderDetailView> {

    public MallOrderDetailPresenter(MallOrderDetailView mvpView) {
        super(mvpView);
    }

    public void getOrderDetail(String data){
        addSubscription(NewCommonAclient.getApiService().getOrderInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Same getJsonData(data, 1) handling as ApplyInvoiceGoodsListPresenter's
                // order-detail call.
                mvpView.onGetOrderDetailSuccess(MyJsonUtils.getJsonData(data,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderDetailError(e);
            }
        });
    }

    public void queryOrderPay(Context context, String data){
        // The only call in this class that uses NewCommonSclient, and the only one that needs a
        // Context to obtain its service.
        addSubscription(NewCommonSclient.getApiService(context).queryOrderPay(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onQueryOrderPaySuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onQueryOrderPayError(e);
            }
        });
    }

    public void getOrderInfoCommunity(String data){
        addSubscription(NewCommonAclient.getApiService().getOrderInfoCommunity(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Parsed with MyJsonUtils.getData(data, 1, false) instead of getJsonData, yet
                // delivered to the same success method as getOrderDetail. A change to either
                // extraction must keep its output readable by onGetOrderDetailSuccess.
                mvpView.onGetOrderDetailSuccess(MyJsonUtils.getData(data,1,false));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shares onGetOrderDetailError with getOrderDetail, so the view receives a failure
                // from either request in the same way.
                mvpView.onGetOrderDetailError(e);
            }
        });
    }

    public void getPolicyRuleDetails(String data){
        addSubscription(NewCommonAclient.getApiService().getPolicyRuleDetails(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The policy rule reply is forwarded raw, unlike the two order-detail replies
                // above.
                mvpView.onGetPolicyRuleDetailsSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPolicyRuleDetailsError(e);
            }
        });
    }

    public void getAppointmentH5(String data){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetAppointmentH5Success(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
