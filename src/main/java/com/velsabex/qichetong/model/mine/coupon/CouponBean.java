/*
 * Holds one coupon with its identifiers, car and card numbers, type and status strings, a numeric
 * price and a selected flag. It extends the adapter library's MultiItemEntity so it can appear in
 * a multi-type list, and it implements Serializable so instances can be passed through Java
 * serialization. Every value is set and read through plain accessors, with no checks or derived
 * fields.
 */
package com.velsabex.qichetong.model.mine.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Both the item-type support from MultiItemEntity and Java serialization come with this type, so
 * any new field should itself be serializable.
 */
public class CouponBean extends MultiItemEntity implements Serializable {

    private String carNumber;
    private String cardNumber;
    private String couponMoneyType;
    private String desc;
    private String id;
    private String infoSource;
    /**
     * Kept as a string rather than a boolean, like isSubgift, so callers test its text value with
     * equals.
     */
    private String isNeedBind;
    private String isSubgift;
    private String name;
    /**
     * The only numeric field; as a double it defaults to 0.0.
     */
    private double price;
    private String remark;
    private String sendCouponType;
    private String serviceSupportTypeName;
    /**
     * Status, type and couponMoneyType are separate strings; setting one leaves the others
     * unchanged.
     */
    private String status;
    private String time;
    private String type;
    /**
     * A plain boolean that starts false and changes only through setSelected.
     */
    private boolean selected;
    private String startTime;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCouponMoneyType() {
        return couponMoneyType;
    }

    public void setCouponMoneyType(String couponMoneyType) {
        this.couponMoneyType = couponMoneyType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoSource() {
        return infoSource;
    }

    public void setInfoSource(String infoSource) {
        this.infoSource = infoSource;
    }

    /**
     * Returns the raw string, not a boolean; a null value means it was never set.
     */
    public String getIsNeedBind() {
        return isNeedBind;
    }

    public void setIsNeedBind(String isNeedBind) {
        this.isNeedBind = isNeedBind;
    }

    public String getIsSubgift() {
        return isSubgift;
    }

    public void setIsSubgift(String isSubgift) {
        this.isSubgift = isSubgift;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0.0 when setPrice was never called, so an unset price cannot be told apart from a
     * real price of zero.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSendCouponType() {
        return sendCouponType;
    }

    public void setSendCouponType(String sendCouponType) {
        this.sendCouponType = sendCouponType;
    }

    public String getServiceSupportTypeName() {
        return serviceSupportTypeName;
    }

    public void setServiceSupportTypeName(String serviceSupportTypeName) {
        this.serviceSupportTypeName = serviceSupportTypeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
