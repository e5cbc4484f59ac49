/*
 * Loads one new-car goods detail. The params string goes unchanged to getNewCarGoodsDetail, and
 * the reply passes through MyJsonUtils.getJsonData with mode 1 before reaching the view. On
 * failure super.onError(e) runs first, then the Throwable is handed to onGetCarInfoError.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellGoodsDetailView;

public class CarSellGoodsDetailPresenter extends BasePresenter<CarSellGoodsDetailView> {
    public CarSellGoodsDetailPresenter(CarSellGoodsDetailView mvpView) {
        super(mvpView);
    }

    public void getCarGoodsInfo(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getNewCarGoodsDetail(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarInfoSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarInfoError(e);
            }
        });
    }
}
