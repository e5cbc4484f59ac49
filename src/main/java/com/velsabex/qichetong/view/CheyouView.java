/*
 * Callback pair for a list: getCheyouList takes the response String, getCheyouError takes nothing.
 */
package com.velsabex.qichetong.view;

/**
 * 车友会 View
 */

public interface CheyouView {

    void getCheyouError();
    void getCheyouList(String resopnse);
}
