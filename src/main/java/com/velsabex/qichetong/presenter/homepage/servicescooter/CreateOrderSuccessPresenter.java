/*
 * Updates an order's status from the order-created screen. upDateOrderStatus sends the order id as
 * given through NewCommonAclient's API service. Its SubscriberCallBack passes either the
 * getJsonData-extracted result or the error to the view.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.CreateOrderSuccessView;

public class CreateOrderSuccessPresenter extends BasePresenter<CreateOrderSuccessView> {
    public CreateOrderSuccessPresenter(CreateOrderSuccessView mvpView) {
        super(mvpView);
    }

    //更新订单状态
    public void upDateOrderStatus(Context context,String orderId){
        addSubscription(NewCommonAclient.getApiService(context).upDateOrderStatus(orderId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onUpDateOrderSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                // Calling super first keeps SubscriberCallBack's shared error handling in place
                // before the view reacts.
                super.onError(e);
                mvpView.onUpDateOrderError(e);
            }
        });
    }
}
