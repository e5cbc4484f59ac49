/*
 * Backs the new-car listing screen with two independent requests on NewCommonAclient: one for the
 * filter options, which takes no arguments, and one for the goods list, which sends a caller-built
 * params string as is. Both replies go through MyJsonUtils.getJsonData with mode 1. Both failures
 * pass the Throwable to the view after super.onError(e).
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellView;

public class NewCarSellPresenter extends BasePresenter<NewCarSellView> {
    public NewCarSellPresenter(NewCarSellView mvpView) {
        super(mvpView);
    }

    public void getSelectInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getNewCarSelectInfo(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetSelectInfoSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetSelectInfoError(e);
            }
        });
    }

    /**
     * Nothing here tracks paging or filters. Any change in the query must be encoded into params
     * by the caller before each call.
     */
    public void getNewCarGoodsList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getNewCarGoodsList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCarGoodsListSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCarGoodsListError(e);
            }
        });
    }
}
