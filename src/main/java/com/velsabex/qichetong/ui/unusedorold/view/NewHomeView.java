/*
 * Three requests, each with a success callback taking an untyped Object and an error callback
 * receiving the Throwable.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface NewHomeView {

    void onGetHomeInfoSuccess(Object data);

    void onGetHomeInfoError(Throwable throwable);

    void onCheckHaveRedPacketSuccess(Object data);

    void onCheckHaveRedPacketError(Throwable throwable);

    void onGetRedPacketListSuccess(Object data);

    void onGetRedPacketListError(Throwable throwable);
}
