/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the orders
 * of nearby search answers.
 */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
