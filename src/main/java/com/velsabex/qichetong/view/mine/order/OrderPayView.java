/*
 * Two request pairs: pay channels as an Object and pay info as a String, with every failure
 * carrying a Throwable.
 */
package com.velsabex.qichetong.view.mine.order;

public interface OrderPayView {


    void onGetPayChannelSuccess(Object o);

    void onGetPayChannelError(Throwable e);

    void onGetPayInfoSuccess(String o);

    void onGetPayInfoError(Throwable e);
}
