/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: puts a
 * driving route on the map as a line through its points and takes it off again.
 */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class MyOverlayManager {

    private final BaiduMap baiduMap;
    private DrivingRouteLine routeLine;
    private Overlay line;

    public MyOverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    public void addToMap() {
        removeFromMap();
        if (routeLine == null) {
            return;
        }
        line = baiduMap.addOverlay(new PolylineOptions().points(routeLine.getWayPoints()));
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    public void zoomToSpan() {
    }
}
