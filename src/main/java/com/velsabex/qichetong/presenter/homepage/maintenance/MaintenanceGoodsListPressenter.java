/*
 * Presenter for the maintenance goods list, reporting each result to MaintenanceGoodsListView. It
 * requests the goods list and the user's default car, both through NewCommonAclient. Nothing here
 * orders the two requests, so the view should not assume one result arrives before the other.
 */
package com.velsabex.qichetong.presenter.homepage.maintenance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.maintenance.MaintenanceGoodsListView;

public class MaintenanceGoodsListPressenter extends BasePresenter<MaintenanceGoodsListView> {

    public MaintenanceGoodsListPressenter(MaintenanceGoodsListView mvpView) {
        super(mvpView);
    }

    public void getMaintenanceGoodsInfo(Context context,String jsonParams) {
        // The list response is unwrapped with MyJsonUtils.getJsonData(response, 1) before reaching
        // the view. On failure super.onError(e) runs first, then the exception goes to
        // onGetMaintenanceGoodsListError.
        addSubscription(NewCommonAclient.getApiService(context).getMaintenanceGoodsList(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetMaintenanceGoodsListSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMaintenanceGoodsListError(e);
            }
        });
    }

    /**
     * 查询默认车
     * @param context
     * @param jsonParams
     */
    public void getDefaultCarInfo(Context context,String jsonParams) {
        // Unlike the goods list, the default-car response reaches onDefaultCarSuccess as the raw
        // string.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onDefaultCarSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }
}
