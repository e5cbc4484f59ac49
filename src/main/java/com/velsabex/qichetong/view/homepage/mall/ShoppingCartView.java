/*
 * Covers only the list and delete callback pairs, with the same signatures as ShoppingCarView.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface ShoppingCartView {
    void onGetShoppingCarGoodsListSuccess(Object result);
    void onGetShoppingCarGoodsListError(Throwable e);


    void onDelShoppingCarGoodsSuccess(String result);
    void onDelShoppingCarGoodsError(Throwable e);
}
