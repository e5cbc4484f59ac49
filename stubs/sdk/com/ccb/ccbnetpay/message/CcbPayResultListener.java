/*
 * Stand-in for the CCB pay SDK (com.ccb.ccbnetpay), not served by any registry: told how a
 * payment ended.
 */
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {

    void onSuccess(Map<String, String> response);

    void onFailed(String msg);
}
