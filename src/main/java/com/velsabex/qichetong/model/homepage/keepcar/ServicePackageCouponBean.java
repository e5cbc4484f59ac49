/*
 * Holds one coupon or card entry of a service package. It extends MultiItemEntity so it can share
 * one collection typed by that base class with ServicePackageBean entries. Its nineteen fields
 * cover display texts, type codes, validity times, insurance text and one numeric money value. All
 * are plain values stored and returned unchanged.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServicePackageCouponBean extends MultiItemEntity {

    /**
     * cardMoneyDisplay is text while money is a double. The two are set separately, so nothing
     * keeps the displayed text matching the number.
     */
    private String cardMoneyDisplay;
    /**
     * The type fields cardMoneyType, cardServiceType, cardType and keepCardType are free Strings.
     * No set of allowed codes is enforced here, so comparisons must match the exact text.
     */
    private String cardMoneyType;
    private String cardServiceType;
    private String cardType;
    private String couponDesc;
    private String couponName;
    /**
     * display is a String, not a boolean, so any on or off test on it must compare its text and
     * handle null.
     */
    private String display;
    /**
     * starttime and endtime are Strings with no format check. Ordering or expiry tests must parse
     * them first, and nothing ensures that endtime falls after starttime.
     */
    private String endtime;
    private String insuranceContent;
    /**
     * insuranceListData holds a single String, not a list. Turning it into separate items is left
     * to the code that reads it.
     */
    private String insuranceListData;
    private String itemNo;
    private String keepCardType;
    private String moduleTitle;
    /**
     * money reads 0.0 when unset, which is the same as a real zero amount.
     */
    private double money;
    private String scanCode;
    private String starttime;
    private String couponMoneyType;
    private String couponStatus;
    private String couponType;

    public String getCardMoneyDisplay() {
        return cardMoneyDisplay;
    }

    public void setCardMoneyDisplay(String cardMoneyDisplay) {
        this.cardMoneyDisplay = cardMoneyDisplay;
    }

    public String getCardMoneyType() {
        return cardMoneyType;
    }

    public void setCardMoneyType(String cardMoneyType) {
        this.cardMoneyType = cardMoneyType;
    }

    public String getCardServiceType() {
        return cardServiceType;
    }

    public void setCardServiceType(String cardServiceType) {
        this.cardServiceType = cardServiceType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getInsuranceContent() {
        return insuranceContent;
    }

    public void setInsuranceContent(String insuranceContent) {
        this.insuranceContent = insuranceContent;
    }

    public String getInsuranceListData() {
        return insuranceListData;
    }

    public void setInsuranceListData(String insuranceListData) {
        this.insuranceListData = insuranceListData;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getKeepCardType() {
        return keepCardType;
    }

    public void setKeepCardType(String keepCardType) {
        this.keepCardType = keepCardType;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }
}
