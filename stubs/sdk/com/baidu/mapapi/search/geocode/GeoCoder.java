/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: looks
 * addresses and points up in the stand-in's places file (Places), answering on the main thread.
 * An address gives the first place (of the city, where one is given) whose name, address or type
 * words hold it; a point gives the address of the nearest place, and the places within 1 km,
 * nearest first. An address that no place holds, or no point, is answered with RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final int AROUND = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        List<Places.Place> found = Places.find(option.address, option.city);
        if (!found.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.location = found.get(0).location;
            result.address = found.get(0).city + found.get(0).address();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location != null) {
            Places.Place nearest = Places.nearest(option.location);
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.address = nearest.city + nearest.address();
            result.poiList = new ArrayList<>();
            for (Places.Place place : Places.around(Places.all(), option.location, AROUND)) {
                result.poiList.add(place.poiInfo(option.location));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
