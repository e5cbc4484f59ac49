/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a location
 * fix, a GPS fix at a point with the address parts of the nearest place of the stand-in's places
 * file (Places).
 */
package com.baidu.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;

public class BDLocation {

    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;

    public static class Address {
        public String city;
        public String district;
        public String street;
    }

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private final Address address = new Address();
    private String province;
    private String streetNumber;
    private String addrStr;

    /**
     * Built only from a point in this stub, always as a GPS fix with the nearest place's address,
     * unlike the Baidu class, which reports the fix it actually got.
     */
    BDLocation(LatLng point) {
        Places.Place place = Places.nearest(point);
        locType = TypeGpsLocation;
        latitude = point.latitude;
        longitude = point.longitude;
        province = place.province;
        address.city = place.city;
        address.district = place.district;
        address.street = place.street;
        streetNumber = place.number;
        addrStr = place.city + place.address();
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Never set here, so it reads 0.
     */
    public float getRadius() {
        return radius;
    }

    public Address getAddress() {
        return address;
    }

    public String getCity() {
        return address.city;
    }

    public String getProvince() {
        return province;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
