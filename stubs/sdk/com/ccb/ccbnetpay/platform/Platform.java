/*
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), not served by any registry: the base of the
 * pay platforms and their pay styles.
 */
package com.ccb.ccbnetpay.platform;

public abstract class Platform {

    public enum PayStyle {
        H5_PAY
    }

    public abstract void pay();
}
