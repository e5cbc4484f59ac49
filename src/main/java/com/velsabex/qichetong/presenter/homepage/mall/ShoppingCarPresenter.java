/*
 * Drives a shopping cart screen with five requests: listing goods, deleting goods, clearing the
 * cart, creating an order and updating a goods count. The list call goes to NewCommonAclient and
 * the four changes go to NewCommonSclient, all with the caller's context and all registered with
 * addSubscription. Each callback reports to a matching ShoppingCarView method, except the count
 * update, which reports to none. The methods share no state, so they can be called in any order.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.ShoppingCarView;

/**
 * 购物车操作类
 */
public class ShoppingCarPresenter extends BasePresenter<ShoppingCarView>{


    public ShoppingCarPresenter(ShoppingCarView mvpView) {
        super(mvpView);
    }

    /**
     * 获取购物车列表
     */
    public void getShoppingCarList(Context context, String params) {
        addSubscription(NewCommonAclient.getApiService(context).getShoppingCarList(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // The list reply passes through MyJsonUtils.getJsonData with argument 2,
                        // while the order reply below uses argument 1. In both cases the view
                        // receives what getJsonData returns, not the raw string.
                        mvpView.onGetShoppingCarGoodsListSuccess(MyJsonUtils.getJsonData(result, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In this class the base handling runs before each error method of the
                        // view.
                        super.onError(e);
                        mvpView.onGetShoppingCarGoodsListError(e);
                    }
                });
    }

    /**
     * 删除购物车商品
     */
    public void delShoppingCarGoods(Context context, String params) {
        addSubscription(NewCommonSclient.getApiService(context).delShoppingCarGoods(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // The delete and clear replies reach the view as raw strings.
                        mvpView.onDelShoppingCarGoodsSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onDelShoppingCarGoodsError(e);
                    }
                });
    }

    /**
     * 清空购物车
     */
    public void clearShoppingCar(Context context, String params){
        // params is sent unchanged, and the presenter does not check whether it is empty.
        addSubscription(NewCommonSclient.getApiService(context).clearShoppingCar(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onClearShoppingCarSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onClearShoppingCarError(e);
                    }
                });
    }

    /**
     * 生成购物车产品订单
     */
    public void createShoppingCarOrder(Context context, String params){
        // Sends params as given to create an order from the cart goods, and on success the view
        // gets getJsonData(result, 1).
        addSubscription(NewCommonSclient.getApiService(context).createShoppingCarOrder(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onCreateShoppingCarOrderSuccess(MyJsonUtils.getJsonData(result, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onCreateShoppingCarOrderError(e);
                    }
                });
    }

    /**
     * 更新购物车商品数量
     */
    public void updataShoppingCarGoodsNum(Context context, String params){
        // Neither outcome is passed to the view. Success does nothing and failure only runs the
        // base onError, so the screen cannot wait for a callback from this request.
        addSubscription(NewCommonSclient.getApiService(context).updataShoppingCarGoodsNum(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
