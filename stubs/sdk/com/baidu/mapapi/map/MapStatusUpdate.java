/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a change
 * of where the map looks: a new centre, and a new zoom where one is given.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
