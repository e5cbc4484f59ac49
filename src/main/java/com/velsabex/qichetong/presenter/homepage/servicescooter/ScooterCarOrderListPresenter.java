/*
 * Serves the rental order list screen: loading the user's rental orders and cancelling one. The
 * list request reads the user identifier itself and goes through NewCommonAclient. Cancellation
 * uses NewCommonSclient with a caller-built param. Both report to the view through
 * SubscriberCallBack instances registered with addSubscription.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarOrderListView;

public class ScooterCarOrderListPresenter extends BasePresenter<ScooterCarOrderListView> {
    public ScooterCarOrderListPresenter(ScooterCarOrderListView mvpView) {
        super(mvpView);
    }

    //获取租车订单列表
    public void getOrderList(Context context){
        // The identifier comes from MyJsonUtils.getJsonUserLogicId with key "logicid" at the time
        // of the call.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarOrderList(MyJsonUtils.getJsonUserLogicId(context,"logicid"))
        , new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetOrderListSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderListError(e);
            }
        });
    }

    //取消订单
    public void cancelRentalCarOrder(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).cancelRentalCarOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The cancel response goes through getJsonData with argument 0, unlike the list
                // result above, which uses argument 1.
                mvpView.onCancelRentalCarOrderSuccess(MyJsonUtils.getJsonData(data,0));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCancelRentalCarOrderError(e);
            }
        });
    }
}
