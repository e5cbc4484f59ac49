/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the places
 * found by a search; none without the search service.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {

    public List<PoiInfo> getAllPoi() {
        return null;
    }

    public int getTotalPageNum() {
        return 0;
    }
}
