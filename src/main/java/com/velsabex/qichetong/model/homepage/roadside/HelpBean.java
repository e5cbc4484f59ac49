/*
 * Holds one entry as seven String properties and implements Serializable, so instances can pass
 * through Java object serialization; every field is a String, which is itself serializable.
 */
package com.velsabex.qichetong.model.homepage.roadside;

import java.io.Serializable;

public class HelpBean implements Serializable {

    private String erpkey;
    private String img;
    /**
     * lat and lng are kept as text, so a caller needing coordinates must parse them, for example
     * Double.parseDouble("30.5") gives 30.5, while a null or non-numeric value throws at that
     * call.
     */
    private String lat;
    private String lng;
    private String name;
    private String type;
    private String address;

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
