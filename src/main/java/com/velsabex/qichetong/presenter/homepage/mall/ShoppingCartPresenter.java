/*
 * Offers two cart requests for a ShoppingCartView: fetching the list and deleting goods. It makes
 * the same service calls and uses the same callbacks as the matching methods of
 * ShoppingCarPresenter, but it reports to a different view type and has no clear, order or count
 * methods.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.ShoppingCartView;

/**
 * 购物车操作类
 */
public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView>{


    public ShoppingCartPresenter(ShoppingCartView mvpView) {
        super(mvpView);
    }

    /**
     * 获取购物车列表
     */
    public void getShoppingCarList(Context context, String params) {
        // The list is read through NewCommonAclient, and the view gets
        // MyJsonUtils.getJsonData(result, 2) rather than the raw reply.
        addSubscription(NewCommonAclient.getApiService(context).getShoppingCarList(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetShoppingCarGoodsListSuccess(MyJsonUtils.getJsonData(result, 2));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetShoppingCarGoodsListError(e);
                    }
                });
    }

    /**
     * 删除购物车商品
     */
    public void delShoppingCarGoods(Context context, String params) {
        // Deletion goes through NewCommonSclient with the caller's context, and the reply string
        // is forwarded unchanged.
        addSubscription(NewCommonSclient.getApiService(context).delShoppingCarGoods(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onDelShoppingCarGoodsSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs before the view's error method, which receives
                        // the same Throwable.
                        super.onError(e);
                        mvpView.onDelShoppingCarGoodsError(e);
                    }
                });
    }

}
