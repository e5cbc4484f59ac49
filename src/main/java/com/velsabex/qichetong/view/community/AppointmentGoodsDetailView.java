/*
 * Extends DefaultCarView with five result pairs: cart add, order, agreement, goods detail and
 * group order. Every error passes the Throwable; goods detail and group order succeed with an
 * untyped Object, the rest with a String.
 */
package com.velsabex.qichetong.view.community;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface AppointmentGoodsDetailView extends DefaultCarView {
    void onAddShoppingCarError(Throwable e);
    void onAddShoppingCarSuccess(String response);
    void onCreateGoodsOrderError(Throwable e);
    void onCreateGoodsOrderSuccess(String response);
    void onGetAgreementError(Throwable e);
    void onGetAgreementSuccess(String response);
    void onGetGoodsDetailError(Throwable e);
    void onGetGoodsDetailSuccess(Object o);
    void onCreateGroupGoodsOrderError(Throwable e);
    void onCreateGroupGoodsOrderSuccess(Object response);
}
