/*
 * Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics), not served by any
 * registry: the event API. Analytics is not available here: it takes the
 * calls and sends nothing anywhere.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void login(String loginId) {
    }

    public void logout() {
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
