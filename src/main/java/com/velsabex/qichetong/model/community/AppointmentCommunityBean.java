/*
 * Holds one selectable service location for an appointment: identifiers, display names, an
 * address, an image reference, a distance string, map coordinates and three flags. It is a plain
 * mutable bean with no logic. Each setter overwrites one field and each getter returns it
 * unchanged, so any validation or formatting falls to the callers. Implementing Serializable lets
 * an instance be written whole with Java serialization, since every field is a String or a
 * primitive.
 */
package com.velsabex.qichetong.model.community;

import java.io.Serializable;

public class AppointmentCommunityBean implements Serializable{
    private  String id;
    private  String name;
    private  String address;
    /**
     * Distance is kept as text, so sorting by it needs parsing first; compared as strings, "9"
     * sorts after "10".
     */
    private  String distance;
    /**
     * Unset coordinates stay 0.0, so an unset point cannot be told apart from a real point at
     * latitude 0 and longitude 0.
     */
    private  double cStartlng;//服务站经度
    private  double cStartlat;//服务站纬度
    private  int defaultFlag;
    private  boolean panDun;
    private  boolean activityType;
    private  String cCommunityname;
    private  String cStationImg;
    private  String cCommunityid;

    public String getcCommunityid() {
        return cCommunityid;
    }

    public void setcCommunityid(String cCommunityid) {
        this.cCommunityid = cCommunityid;
    }

    public String getcCommunityname() {
        return cCommunityname;
    }

    public void setcCommunityname(String cCommunityname) {
        this.cCommunityname = cCommunityname;
    }

    public String getcStationImg() {
        return cStationImg;
    }

    public void setcStationImg(String cStationImg) {
        this.cStationImg = cStationImg;
    }

    public boolean isActivityType() {
        return activityType;
    }

    public void setActivityType(boolean activityType) {
        this.activityType = activityType;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public boolean isPanDun() {
        return panDun;
    }

    public void setPanDun(boolean panDun) {
        this.panDun = panDun;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getcStartlng() {
        return cStartlng;
    }

    public void setcStartlng(double cStartlng) {
        this.cStartlng = cStartlng;
    }

    public double getcStartlat() {
        return cStartlat;
    }

    public void setcStartlat(double cStartlat) {
        this.cStartlat = cStartlat;
    }
}
