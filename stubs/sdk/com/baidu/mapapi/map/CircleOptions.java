/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * description of a circle around a point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {

    public CircleOptions fillColor(int fillColor) {
        return this;
    }

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        return this;
    }

    public CircleOptions radius(int radius) {
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Overlay();
    }
}
