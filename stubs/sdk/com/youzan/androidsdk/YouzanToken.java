/*
 * Stand-in for the Youzan shop SDK (com.youzan.androidsdk), not served by any registry: the shop
 * sign-in token handed to the shop pages.
 */
package com.youzan.androidsdk;

public class YouzanToken {

    private String yzOpenId;

    public String getYzOpenId() {
        return yzOpenId;
    }
}
