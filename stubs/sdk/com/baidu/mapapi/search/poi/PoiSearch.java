/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: searches
 * the places of the stand-in's places file (Places) by keyword (name, address or type words), in
 * a city or within a radius of a point (nearest first), and answers the page asked for on the main
 * thread; a search that finds nothing on that page is answered with RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        answer(Places.find(option.keyword, option.city), null, option.pageNum, option.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        answer(Places.around(Places.find(option.keyword, null), option.location, option.radius),
                option.location, option.pageNum, option.pageCapacity);
        return true;
    }

    private void answer(List<Places.Place> found, LatLng from, int pageNum, int pageCapacity) {
        final PoiResult result = new PoiResult();
        result.currentPageNum = pageNum;
        int first = pageNum * pageCapacity;
        if (first < found.size()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.allPoi = new ArrayList<>();
            for (Places.Place place : found.subList(first, Math.min(found.size(), first + pageCapacity))) {
                result.allPoi.add(place.poiInfo(from));
            }
            result.totalPageNum = (found.size() + pageCapacity - 1) / pageCapacity;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
