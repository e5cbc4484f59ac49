/*
 * Success and error callbacks for loading, deleting from, ordering from and clearing a shopping
 * car. List and order results are untyped Object; delete and clear results are String.
 */
package com.velsabex.qichetong.view.homepage.mall;

public interface ShoppingCarView {
    void onGetShoppingCarGoodsListSuccess(Object result);
    void onGetShoppingCarGoodsListError(Throwable e);

    void onDelShoppingCarGoodsSuccess(String result);
    void onDelShoppingCarGoodsError(Throwable e);

    void onCreateShoppingCarOrderSuccess(Object result);
    void onCreateShoppingCarOrderError(Throwable e);

    void onClearShoppingCarSuccess(String result);
    void onClearShoppingCarError(Throwable e);
}
