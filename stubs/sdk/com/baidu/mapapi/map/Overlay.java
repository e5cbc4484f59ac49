/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: something
 * drawn on the map; it can be taken off again.
 */
package com.baidu.mapapi.map;

public class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
