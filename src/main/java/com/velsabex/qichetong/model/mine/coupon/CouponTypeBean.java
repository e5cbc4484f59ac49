/*
 * Holds one type entry: a couponType string, a count and a typeName string.
 */
package com.velsabex.qichetong.model.mine.coupon;

public class CouponTypeBean {

    private String couponType;
    /**
     * The count is a string, so it must be parsed before use as a number; for example "3" parses
     * to 3, while null or "" would make Integer.parseInt throw.
     */
    private String num;
    private String typeName;

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
