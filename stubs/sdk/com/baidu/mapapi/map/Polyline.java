/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a line
 * drawn on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Polyline extends Overlay {

    final List<LatLng> points;

    Polyline(List<LatLng> points) {
        this.points = points;
    }
}
