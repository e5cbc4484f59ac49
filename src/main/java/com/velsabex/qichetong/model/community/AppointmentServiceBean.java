/*
 * Serializable record of twenty-one fields: brand names, coupon code, goods id, image and info,
 * spec id, start and end times, title, work hours, and several flags and counters. Every field is
 * a String, int or boolean, so Java serialization covers the whole object without other types. The
 * accessors pass values straight through with no validation, and arrival, maxNum and quantity can
 * be set but have no getter here.
 */
package com.velsabex.qichetong.model.community;

import java.io.Serializable;

public class AppointmentServiceBean implements Serializable {

    private String brandNames;
    private String couponCode;
    private String endTime;
    private String goodsId;
    private String goodsImg;
    private String goodsInfo;
    private String id;
    private String meterialState;
    /**
     * num is an int that defaults to 0, and nothing ties it to maxNum, so a cap such as num <=
     * maxNum must be enforced by callers.
     */
    private int num;
    private String smfw;
    private String specId;
    /**
     * startTime and endTime are plain Strings, and no method parses them or checks that the start
     * comes before the end.
     */
    private String startTime;
    private String title;
    private int type;
    private String workHours;
    private String workHoursName;
    /**
     * The accessors keep the lowercase c (getcType and setcType), so the bean property name
     * matches the field name cType.
     */
    private String cType;
    /**
     * panduan and arrival are booleans that start false, and no method links one to the other.
     */
    private boolean panduan;
    private boolean arrival;
    private int maxNum;
    /**
     * quantity is a String even though num and maxNum are ints, so converting between them needs
     * parsing by callers.
     */
    private String quantity;

    public String getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(String brandNames) {
        this.brandNames = brandNames;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeterialState() {
        return meterialState;
    }

    public void setMeterialState(String meterialState) {
        this.meterialState = meterialState;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSmfw() {
        return smfw;
    }

    public void setSmfw(String smfw) {
        this.smfw = smfw;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getWorkHoursName() {
        return workHoursName;
    }

    public void setWorkHoursName(String workHoursName) {
        this.workHoursName = workHoursName;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public boolean isPanduan() {
        return panduan;
    }

    public void setPanduan(boolean panduan) {
        this.panduan = panduan;
    }

    public void setArrival(boolean arrival) {
        this.arrival = arrival;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
