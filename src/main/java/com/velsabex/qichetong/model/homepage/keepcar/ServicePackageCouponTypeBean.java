/*
 * Holds usage totals for one coupon type in an order: counts and money for total, used, unused and
 * expired, plus a name, rule text and a service year. Each setter stores its value on its own. Any
 * relation among the totals, such as the counts adding up to totalNum, is kept only by whoever
 * fills the bean.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

public class ServicePackageCouponTypeBean {

    private String couponName;
    private String itemId;
    private String orderId;
    private String rule;
    /**
     * getcItemNo and setcItemNo keep a lowercase c after get and set, so JavaBeans introspection
     * maps them to the property cItemNo, matching the field. With a capital C they would map to
     * the property CItemNo instead.
     */
    private String cItemNo;
    /**
     * Spelled with a capital P, unlike cardMoneyDisplay in ServicePackageCouponBean. Name-based
     * copying between the two classes therefore treats them as different properties.
     */
    private String cardMoneyDisPlay;
    private String cardMoneyType;
    private String expiredMoney;
    /**
     * expiredNum is a String while totalNum, unusedNum and usedNum are ints that read 0 when
     * unset. Combining them means parsing expiredNum first and handling null or non-numeric text.
     */
    private String expiredNum;
    /**
     * isCard is a String read through getIsCard, so its bean property name is isCard rather than a
     * boolean named card.
     */
    private String isCard;
    private int serviceYear;
    /**
     * All four money amounts are Strings, so no sum is computed or checked here.
     */
    private String totalMoney;
    private int totalNum;
    private String unusedMoney;
    private int unusedNum;
    private String usedMoney;
    private int usedNum;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getcItemNo() {
        return cItemNo;
    }

    public void setcItemNo(String cItemNo) {
        this.cItemNo = cItemNo;
    }

    public void setCardMoneyDisPlay(String cardMoneyDisPlay) {
        this.cardMoneyDisPlay = cardMoneyDisPlay;
    }

    public void setCardMoneyType(String cardMoneyType) {
        this.cardMoneyType = cardMoneyType;
    }

    public void setExpiredMoney(String expiredMoney) {
        this.expiredMoney = expiredMoney;
    }

    public void setExpiredNum(String expiredNum) {
        this.expiredNum = expiredNum;
    }

    public void setIsCard(String isCard) {
        this.isCard = isCard;
    }

    public void setServiceYear(int serviceYear) {
        this.serviceYear = serviceYear;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnusedMoney(String unusedMoney) {
        this.unusedMoney = unusedMoney;
    }

    public void setUnusedNum(int unusedNum) {
        this.unusedNum = unusedNum;
    }

    public void setUsedMoney(String usedMoney) {
        this.usedMoney = usedMoney;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public String getCardMoneyDisPlay() {
        return cardMoneyDisPlay;
    }

    public String getCardMoneyType() {
        return cardMoneyType;
    }

    public String getExpiredMoney() {
        return expiredMoney;
    }

    public String getExpiredNum() {
        return expiredNum;
    }

    public String getIsCard() {
        return isCard;
    }

    public int getServiceYear() {
        return serviceYear;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUnusedMoney() {
        return unusedMoney;
    }

    public int getUnusedNum() {
        return unusedNum;
    }

    public String getUsedMoney() {
        return usedMoney;
    }

    public int getUsedNum() {
        return usedNum;
    }
}
