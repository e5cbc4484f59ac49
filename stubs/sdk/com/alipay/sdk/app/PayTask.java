/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk), not served by any registry. Pay is not
 * available here, so every payment answers "6001" (cancelled by the user): nothing gets paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "pay is not available");
        return result;
    }
}
