/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * description of an overlay, from which the map makes it.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
