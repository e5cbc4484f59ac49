/*
 * Four request pairs: order list, pay query, cancel and delete. The list arrives as an Object, the
 * other three results as Strings, and each failure carries a Throwable.
 */
package com.velsabex.qichetong.view.mine.order;

public interface MallOrderListView {

    void onGetOrderListSuccess(Object o);

    void onGetOrderListError(Throwable e);

    void onQueryOrderPaySuccess(String o);

    void onQueryOrderPayError(Throwable e);

    void onCancelMallOrderSuccess(String o);

    void onCancelMallOrderError(Throwable e);

    void onDeleteMallOrderSuccess(String o);

    void onDeleteMallOrderError(Throwable e);

}
