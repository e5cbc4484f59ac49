/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * outline of a circle.
 */
package com.baidu.mapapi.map;

public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
