/*
 * Backs the maintenance project list: getGoodsInfoByProject loads goods from NewCommonAclient, and
 * createGoodsOrder submits an order through NewCommonSclient's createGoodsOrderCommunity. Both use
 * getApiService with no Context and pass raw reply strings to the view.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.MaintenanceProjectListView;

public class MaintenanceProjectListPresenter extends BasePresenter<MaintenanceProjectListView> {
    public MaintenanceProjectListPresenter(MaintenanceProjectListView mvpView) {
        super(mvpView);
    }

    public void getGoodsInfoByProject(String param){
        addSubscription(NewCommonAclient.getApiService().getGoodsInfoByProject(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetGoodsInfoByProjectSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onGetGoodsInfoByProjectError takes no argument, so the view is told only that
                // the load failed, not why.
                mvpView.onGetGoodsInfoByProjectError();
            }
        });
    }

    /**
     * Unlike the createGoodsOrder methods in other presenters here, this one calls
     * createGoodsOrderCommunity and needs no Context.
     */
    public void createGoodsOrder(String param){
        addSubscription(NewCommonSclient.getApiService().createGoodsOrderCommunity(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCreateGoodsOrderSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }
}
