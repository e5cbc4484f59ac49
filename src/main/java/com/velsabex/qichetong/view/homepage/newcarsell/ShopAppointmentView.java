/*
 * Reports a come-to-shop appointment commit as a String; a failure passes no cause.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface ShopAppointmentView {
    void commitComeShopAppointmentSuccess(String result);
    void commitComeShopAppointmentError();

}
