/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the
 * listener that receives location fixes.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
