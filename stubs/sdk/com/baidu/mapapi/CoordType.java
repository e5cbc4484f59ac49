/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * coordinate systems the map can use.
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
