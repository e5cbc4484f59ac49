/*
 * Gets the approve response as a String; onError carries no cause.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface ApproveView {
    void onGetApproveSuccess(String respone);

    void onError();
}
