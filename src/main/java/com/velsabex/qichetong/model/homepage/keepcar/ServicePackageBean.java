/*
 * Holds one service package entry for a list that mixes item kinds. It extends MultiItemEntity, as
 * ServicePackageCouponBean does, so both can sit in one collection typed by that base class. It
 * carries vehicle identity, package naming and validity texts as Strings, plus a JSONArray of
 * extra info. Its accessors store values unchanged and perform no checks.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.json.JSONArray;

public class ServicePackageBean extends MultiItemEntity {

    /**
     * Keeps the org.json JSONArray reference itself, not a copy. Adding or removing elements
     * through the array returned by getInfoData changes what this bean holds, and the field is
     * null until set.
     */
    private JSONArray infoData;
    /**
     * limitMileage is a String, so any mileage comparison must parse it and cope with null or
     * non-numeric text.
     */
    private String limitMileage;
    private String plateNum;
    /**
     * secondHeadStr and headStr are independent fields; setting one leaves the other unchanged.
     */
    private String secondHeadStr;
    /**
     * validTimeStr and validTime are separate fields; writing one leaves the other as it was.
     */
    private String validTimeStr;
    private String versionName;
    private String versionNumber;
    private String vin;
    private String brandName;
    private String goodsName;
    private String headStr;
    private String modelName;
    private String orderId;
    private String pkgType;
    private String pkgYear;
    private String tag;
    private String validTime;

    public JSONArray getInfoData() {
        return infoData;
    }

    public void setInfoData(JSONArray infoData) {
        this.infoData = infoData;
    }

    public String getLimitMileage() {
        return limitMileage;
    }

    public void setLimitMileage(String limitMileage) {
        this.limitMileage = limitMileage;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getSecondHeadStr() {
        return secondHeadStr;
    }

    public void setSecondHeadStr(String secondHeadStr) {
        this.secondHeadStr = secondHeadStr;
    }

    public String getValidTimeStr() {
        return validTimeStr;
    }

    public void setValidTimeStr(String validTimeStr) {
        this.validTimeStr = validTimeStr;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPkgType(String pkgType) {
        this.pkgType = pkgType;
    }

    public void setPkgYear(String pkgYear) {
        this.pkgYear = pkgYear;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
