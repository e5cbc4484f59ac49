/*
 * Holds a red-packet coupon's money type, description, amount, name and count, all as strings. The
 * bean does no parsing or validation, so the text is kept exactly as it was set.
 */
package com.velsabex.qichetong.model.homepage.main;

public class RedPacketCouponBean {

    private String couponMoneyType;
    private String desc;
    /**
     * The amount is text, so callers that compute with it must parse it and handle null or
     * non-numeric values on their own.
     */
    private String money;
    private String name;
    /**
     * The count is also text, not a number; for example "3" must be parsed before it can be
     * compared with a limit.
     */
    private String num;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
