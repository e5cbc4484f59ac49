/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * details of places.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
