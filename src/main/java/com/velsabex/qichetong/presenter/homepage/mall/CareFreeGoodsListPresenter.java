/*
 * Loads goods for the care-free list: getGoodsInfo calls getAllAutoPartsInfoByPage on the
 * context-bound NewCommonAclient service, runs the reply through MyJsonUtils.getJsonData with 1
 * and gives it to onGetGoodsListSuccess. A failure goes through the base onError and then to
 * onGetGoodsListError.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.CareFreeGoodsListView;

public class CareFreeGoodsListPresenter extends BasePresenter<CareFreeGoodsListView> {
    public CareFreeGoodsListPresenter(CareFreeGoodsListView mvpView) {
        super(mvpView);
    }

    public void getGoodsInfo(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getAllAutoPartsInfoByPage(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetGoodsListSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsListError(e);
            }
        });
    }
}
