/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a search
 * for places around a point.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {

    public PoiNearbySearchOption keyword(String keyword) {
        return this;
    }

    public PoiNearbySearchOption sortType(PoiSortType sortType) {
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        return this;
    }
}
