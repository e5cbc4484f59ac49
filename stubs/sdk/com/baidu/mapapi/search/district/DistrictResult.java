/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * outline found for a district; none without the search service.
 */
package com.baidu.mapapi.search.district;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DistrictResult extends SearchResult {

    String cityName;

    public String getCityName() {
        return cityName;
    }

    public List<List<LatLng>> getPolylines() {
        return null;
    }
}
