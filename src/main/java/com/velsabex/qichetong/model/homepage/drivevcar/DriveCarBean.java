/*
 * Holds one record of car number, date, distance, mode, status, title, erpkey, start and end
 * addresses with their coordinates, two double amounts and a Baidu map LatLng. The start and end
 * coordinates are Strings while location is a LatLng object. No method converts between them, so
 * setting startLat or endLat leaves location untouched, and the reverse also holds.
 */
package com.velsabex.qichetong.model.homepage.drivevcar;

import com.baidu.mapapi.model.LatLng;

public class DriveCarBean {

    private String carNumber;
    /**
     * date is a String with no enforced format.
     */
    private String date;
    private String distance;
    private String endAddress;
    /**
     * endLat and endLng, like startLat and startLng, are text. Building a LatLng from them needs
     * Double parsing by the caller, and a malformed value makes Double.parseDouble throw
     * NumberFormatException.
     */
    private String endLat;
    private String endLng;
    private String erpkey;
    /**
     * favAmt and money are doubles that default to 0.0, and no method derives one from the other
     * or limits their range.
     */
    private double favAmt;
    /**
     * location is null until setLocation is called, so the result of getLocation needs a null
     * check before use.
     */
    private LatLng location;
    private String mode;
    private double money;
    private String startAddress;
    private String startLat;
    private String startLng;
    private String status;
    private String title;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public double getFavAmt() {
        return favAmt;
    }

    public void setFavAmt(double favAmt) {
        this.favAmt = favAmt;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
