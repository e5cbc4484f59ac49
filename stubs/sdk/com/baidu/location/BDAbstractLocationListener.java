/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the base
 * class of location listeners.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
