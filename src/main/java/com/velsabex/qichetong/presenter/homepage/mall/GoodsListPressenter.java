/*
 * Feeds the mall goods list screen from NewCommonAclient's service, always without a Context.
 * Three loaders, getGoodsInfo, getClassGoodList and getCommunityGoodsList, share
 * onGetGoodsListSuccess and onGetGoodsListError, so the view cannot tell from the callback which
 * loader answered. getDefaultCarInfo and getTigerH5 have their own callbacks. Every failure passes
 * through the base onError before the view hears of it.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.GoodsListView;

public class GoodsListPressenter extends BasePresenter<GoodsListView> {
    public GoodsListPressenter(GoodsListView mvpView) {
        super(mvpView);
    }

    /**
     * 商城获取商品列表数据
     */
    public void getGoodsInfo(String param){
        // Parses with MyJsonUtils.getJsonData and 1, the same as getClassGoodList, so both deliver
        // getJsonData output to the shared list callback.
        addSubscription(NewCommonAclient.getApiService().getGoodsList(param), new SubscriberCallBack<String>() {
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

    /**
     * The default car reply goes to the view unparsed, with its own callbacks.
     */
    public void getDefaultCarInfo(String param){
        addSubscription(NewCommonAclient.getApiService().getDefaultCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onDefaultCarSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    public void getClassGoodList(String param){
        addSubscription(NewCommonAclient.getApiService().getClassGoodList(param), new SubscriberCallBack<String>() {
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

    public void getCommunityGoodsList(String param){
        addSubscription(NewCommonAclient.getApiService().getCommunityGoodsList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                // Uses MyJsonUtils.getData with 1 and false instead of getJsonData, so this
                // loader's data reaches onGetGoodsListSuccess through a different helper than the
                // other two.
                mvpView.onGetGoodsListSuccess(MyJsonUtils.getData(results,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsListError(e);
            }
        });
    }

    public void getTigerH5(String param){
        addSubscription(NewCommonAclient.getApiService().getTigerH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetTigerH5Success(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetTigerH5Error(e);
            }
        });
    }
}
