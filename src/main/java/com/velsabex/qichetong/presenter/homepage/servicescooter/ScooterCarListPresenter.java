/*
 * Drives the rental-vehicle list screen: available vehicles, one vehicle's confirmation details,
 * and whether the user already has a rental order. The first two go through NewCommonAclient with
 * a caller-built param string. The third goes through NewCommonSclient with the user identifier
 * looked up inside the method. Each SubscriberCallBack is registered through addSubscription and
 * routes success or failure to a matching view method.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterCarListView;

public class ScooterCarListPresenter extends BasePresenter<ScooterCarListView> {
    public ScooterCarListPresenter(ScooterCarListView mvpView) {
        super(mvpView);
    }

    //获取空闲车辆列表
    public void getFreeCarList(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getFreeRentalCarList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetFreeRentalCarListSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetFreeRentalCarListError(e);
            }
        });
    }

    //获取车辆信息
    public void getCarDetailInfo(Context context,String param){
        // This calls getRentalCarOrderConfirmInfo and passes the getJsonData result (argument 1)
        // to onGetCarDetailInfoSuccess.
        addSubscription(NewCommonAclient.getApiService(context).getRentalCarOrderConfirmInfo(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetCarDetailInfoSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarDetailInfoError(e);
            }
        });
    }

    //判断是否有租车订单
    public void isExistRentalCarOrder(Context context){
        // The identifier comes from MyJsonUtils.getJsonUserLogicId with key "logicid", so the
        // caller supplies only a Context.
        addSubscription(NewCommonSclient.getApiService(context).isExistRentalCarOrder(MyJsonUtils.getJsonUserLogicId(context,"logicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The existence check's response reaches the view unparsed, unlike the list and
                // detail requests above.
                mvpView.isExistRentalCarOrderSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.isExistRentalCarOrderError(e);
            }
        });
    }
}
