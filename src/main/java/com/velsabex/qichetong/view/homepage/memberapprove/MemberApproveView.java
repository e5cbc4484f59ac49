/*
 * The banner result arrives as a String; its error callback passes no cause.
 */
package com.velsabex.qichetong.view.homepage.memberapprove;

public interface MemberApproveView {
    //获取banner
    void onGetBannerSuccess(String result);
    void onGetBannerError();
}
