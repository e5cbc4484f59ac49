/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the routes
 * found for a driving request; none (null) without the route service.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {

    public List<DrivingRouteLine> getRouteLines() {
        return null;
    }
}
