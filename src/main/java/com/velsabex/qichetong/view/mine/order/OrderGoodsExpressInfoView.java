/*
 * Reports an express-info load, with an Object on success and no argument on failure.
 */
package com.velsabex.qichetong.view.mine.order;

public interface OrderGoodsExpressInfoView {

    void onGetExpressInfoSuccess(Object o);

    void onGetExpressInfoError();
}
