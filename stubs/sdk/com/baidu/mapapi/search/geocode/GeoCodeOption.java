/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * address to look up, in a city where one is given.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
