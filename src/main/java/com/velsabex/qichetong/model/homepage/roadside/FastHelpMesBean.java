/*
 * Holds two Strings that can only be assigned through setters; the class declares no method that
 * reads them back.
 */
package com.velsabex.qichetong.model.homepage.roadside;

public class FastHelpMesBean {

    private String orderTime;
    private String userInfo;

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
