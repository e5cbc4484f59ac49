package com.velsabex.qichetong.base;

import com.baidu.mapapi.map.MyLocationConfiguration;

/**
 * Fixed values of the map screens and of the adviser strip.
 */
public class ConstantQuantity {

    /**
     * Map zoom levels: a street view, and the levels that show about 50 m, 100 m and 5 km.
     */
    public static final float MAPZOOM = 15f;
    public static final float MAPZOOM_50M = 18f;
    public static final float MAPZOOM_100M = 17f;
    public static final float MAPZOOM_5KM = 12f;

    /**
     * Default location when none is known yet.
     */
    public static final double mLantitude = 39.915;
    public static final double mLongitude = 116.404;
    public static final double CurrentLantitude = mLantitude;
    public static final double CurrentLongitude = mLongitude;

    public static final MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;

    /**
     * Nearby search: the keyword and the radius in metres.
     */
    public static final String PIOPETROLSTATION = "加油站";
    public static final String PIOPARK = "停车场";
    public static final String CHARGE_STATION = "充电站";
    public static final int SEARCHRADIUSPETROLSTATION = 5000;
    public static final int SEARCHRADIUSPARK = 5000;

    /**
     * The three adviser posts shown in the adviser strip, in order.
     */
    public static final String[] advNameArray = {"销售顾问", "服务顾问", "保险顾问"};
}
