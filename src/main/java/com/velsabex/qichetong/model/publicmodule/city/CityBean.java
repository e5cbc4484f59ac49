/*
 * Couples a name with a map SDK LatLng. setLatLng stores the caller's object itself, so no
 * coordinate copy is made here.
 */
package com.velsabex.qichetong.model.publicmodule.city;

import com.baidu.mapapi.model.LatLng;

public class CityBean {

    private String name;
    private LatLng latLng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
