/*
 * Supports choosing a car to bind to a stored-value card or a coupon. getCarInfo lists the user's
 * cars through the NewCommonAclient service. The two add methods post a JSON string built by the
 * caller through the NewCommonSclient service. Each result reaches the view as a raw string, and
 * each failure passes its Throwable to a dedicated error callback.
 */
package com.velsabex.qichetong.presenter.mine.storedvalue;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.mine.storedvalue.StoredSelectCarListView;

/**
 * StoredSelectCarListPresenter页面P
 */

public class StoredSelectCarListPresenter extends BasePresenter<StoredSelectCarListView> {

    public StoredSelectCarListPresenter(StoredSelectCarListView mvpView) {
        super(mvpView);
    }

    /**
     * 获取车辆信息列表
     *
     * @param mContext
     * @param userName
     */
    public void getCarInfo(Context mContext, String userName) {
        // The second argument is fixed at "3" and the third is CommonUtil.CheckLogin's result for
        // this context. Only userName comes from the caller.
        addSubscription(NewCommonAclient.getApiService(mContext).getMyCar(userName, "3", CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onCarSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCarError(e);
            }
        });
    }

    /**
     * 绑定车辆
     * @param mContext
     * @param jsonObject
     */
    public void addStoredCardCarNum(Context mContext, String jsonObject){
        // jsonObject must already be a serialized String. The presenter forwards it without
        // building or checking it.
        addSubscription(NewCommonSclient.getApiService(mContext).addStoredCardCarNum(jsonObject), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String data) {
                mvpView.addStoredCardCarNumSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
               super.onError(e);
               mvpView.addStoredCardCarNumError(e);
            }
        });
    }

    /**
     * 代金券-绑定车辆
     * @param mContext
     * @param jsonObject
     */
    public void addCouponCarNum(Context mContext, String jsonObject){
        // This has the same shape as addStoredCardCarNum but calls addCouponCarNum and reports to
        // the coupon callbacks, so the view can tell which binding finished.
        addSubscription(NewCommonSclient.getApiService(mContext).addCouponCarNum(jsonObject), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String data) {
                mvpView.addCouponCarNumSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.addCouponCarNumError(e);
            }
        });
    }

}
