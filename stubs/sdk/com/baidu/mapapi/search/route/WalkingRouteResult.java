/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: walking
 * routes.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
