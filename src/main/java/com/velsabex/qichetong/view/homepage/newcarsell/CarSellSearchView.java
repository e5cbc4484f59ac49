/*
 * Declares no methods, so any class can implement it without adding callbacks.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface CarSellSearchView {

}
