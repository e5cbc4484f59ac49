/*
 * Loads one order's details for an ApplyInvoiceGoodsListView by calling getOrderInfo on the
 * Context-based NewCommonAclient service. The reply is reduced with MyJsonUtils.getJsonData(data,
 * 1) before delivery, the same handling MallOrderDetailPresenter.getOrderDetail uses. Errors reach
 * the view with their Throwable after the base handler runs.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.ApplyInvoiceGoodsListView;

public class ApplyInvoiceGoodsListPresenter extends BasePresenter<ApplyInvoiceGoodsListView> {

    public ApplyInvoiceGoodsListPresenter(ApplyInvoiceGoodsListView mvpView) {
        super(mvpView);
    }

    public void getOrderDetail(Context context, String data){
        addSubscription(NewCommonAclient.getApiService(context).getOrderInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetOrderDetailSuccess(MyJsonUtils.getJsonData(data,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderDetailError(e);
            }
        });
    }
}
