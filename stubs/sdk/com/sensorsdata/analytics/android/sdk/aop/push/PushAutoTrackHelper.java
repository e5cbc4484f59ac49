/*
 * Stand-in for the Sensors Data analytics SDK (com.sensorsdata.analytics), not served by any
 * registry: the push-open hooks on intents and broadcasts. Analytics is not
 * available here, so each hook records nothing and returns.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }
}
