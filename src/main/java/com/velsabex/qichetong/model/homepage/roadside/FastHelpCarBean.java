/*
 * Holds the state of one roadside help order for the map and status screens: two coordinate pairs
 * (cLat/cLng and uLat/uLng), plate, phone, name, driver, vin, car code, direction, order time and
 * int status codes. Coordinates are doubles and statuses are ints, so unset values read as 0.0 and
 * 0. The bean is Serializable.
 */
package com.velsabex.qichetong.model.homepage.roadside;

import java.io.Serializable;

public class FastHelpCarBean implements Serializable {

    /**
     * A coordinate of 0.0 is also what an unset field reads as, so a caller cannot tell a
     * never-set position from a real point at 0,0.
     */
    private double cLat;
    private double cLng;
    private String cPlant;
    private String cTel;
    private String name;
    /**
     * Order status and car status are separate int codes, and the class ties neither one to the
     * other.
     */
    private int orderStatus;
    private String orderTime;
    private double uLat;
    private double uLng;
    private String cDriver;
    private int cType;
    private String cVin;
    private String carCode;
    private int carStatus;
    private String direction;

    /**
     * Accessors keep the field's own casing after get or set: the c fields become getCLat with a
     * capital C, while the u fields become getuLat with a lowercase u. Code that binds by property
     * name must use these exact forms.
     */
    public double getCLat() {
        return cLat;
    }

    public void setCLat(double cLat) {
        this.cLat = cLat;
    }

    public double getCLng() {
        return cLng;
    }

    public void setCLng(double cLng) {
        this.cLng = cLng;
    }

    public String getCPlant() {
        return cPlant;
    }

    public void setCPlant(String cPlant) {
        this.cPlant = cPlant;
    }

    public String getCTel() {
        return cTel;
    }

    public void setCTel(String cTel) {
        this.cTel = cTel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * This pair is the second set of coordinates; together with cLat and cLng it gives two points
     * a caller can measure between, with no distance computed in this class.
     */
    public double getuLat() {
        return uLat;
    }

    public void setuLat(double uLat) {
        this.uLat = uLat;
    }

    public double getuLng() {
        return uLng;
    }

    public void setuLng(double uLng) {
        this.uLng = uLng;
    }

    public void setCDriver(String cDriver) {
        this.cDriver = cDriver;
    }

    public void setCType(int cType) {
        this.cType = cType;
    }

    public void setCVin(String cVin) {
        this.cVin = cVin;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
