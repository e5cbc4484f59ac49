/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * address to look up.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
