/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the map
 * SDK start-up. No map service is available here, so it keeps the settings and starts nothing.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
