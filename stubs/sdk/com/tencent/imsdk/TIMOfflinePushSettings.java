/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk), not served by any registry: whether IM
 * messages come as pushes while the app is closed.
 */
package com.tencent.imsdk;

public class TIMOfflinePushSettings {

    boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
