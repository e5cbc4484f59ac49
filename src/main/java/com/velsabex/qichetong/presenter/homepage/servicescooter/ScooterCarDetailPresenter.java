/*
 * Serves the rental-vehicle detail screen: loading the rental contract, creating a rental order
 * and listing coupons. The contract and coupon requests use NewCommonAclient, while order creation
 * uses NewCommonSclient. All three register a SubscriberCallBack through addSubscription, so
 * results and errors return to the view held in mvpView.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarDetailView;

public class ScooterCarDetailPresenter extends BasePresenter<ScooterCarDetailView> {
    public ScooterCarDetailPresenter(ScooterCarDetailView mvpView) {
        super(mvpView);
    }

    //获取租车合同信息
    public void getRentalCarContract(Context context,String param){
        // The contract response is passed to the view as is, without going through getJsonData.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarContract(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetRentalCarContractSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRentalCarContractError(e);
            }
        });
    }
    //创建订单
    public void createRentalCarOrder(Context context,String param){
        // The param string goes to the API unchanged. On success, only the getJsonData result
        // (argument 1) is forwarded to onCreateOrderSuccess.
        addSubscription(NewCommonSclient.getApiService(context).createRentalCarOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onCreateOrderSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateOrderError(e);
            }
        });
    }

    //获取优惠券列表
    public void getCouponList(Context context,String logicid){
        // The request and its handling match DelayCarPresenter.getCouponList, so both screens
        // receive coupons in the same form.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarCouponList(logicid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetCouponListSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view callback, as in every method of these
                // presenters.
                super.onError(e);
                mvpView.onGetCouponListError(e);
            }
        });
    }
}
