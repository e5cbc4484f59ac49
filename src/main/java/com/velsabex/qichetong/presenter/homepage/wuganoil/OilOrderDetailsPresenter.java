/*
 * Creates a fuel order or fetches an existing order's details. Both paths report to the same pair
 * of view callbacks. Because creatFuelOrder and getOilOrderDetails share onGetOrderDetailsSuccess
 * and onGetOrderDetailsError, the view cannot tell from the callback alone which request answered.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.OilOrderDetailsView;

public class OilOrderDetailsPresenter extends BasePresenter<OilOrderDetailsView> {
    public OilOrderDetailsPresenter(OilOrderDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * 创建订单
     */
    public void creatFuelOrder(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).createFuelOrder(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The response to creating an order is treated as order details and read with
                // index 1, exactly as in getOilOrderDetails below.
                mvpView.onGetOrderDetailsSuccess(MyJsonUtils.getJsonData(jsonStr, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed create reaches the same error method as a failed details fetch.
                mvpView.onGetOrderDetailsError(e);
            }
        });

    }

    /**
     * 获取订单详情
     */
    public void getOilOrderDetails(Context context, String paramsStr){
        addSubscription(NewCommonAclient.getApiService(context).getOilOrderDetals(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // If this and creatFuelOrder both run, each result lands in
                // onGetOrderDetailsSuccess.
                mvpView.onGetOrderDetailsSuccess(MyJsonUtils.getJsonData(jsonStr, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderDetailsError(e);
            }
        });
    }
}
