/*
 * Holds the figures for extending a scooter rental: daily rates, their totals over the extension,
 * deductions, an overall cost and the included services, all behind plain getters and setters.
 * Nothing here computes a value, and every figure is stored as given. The totals therefore agree
 * with the daily rates and day count only if whoever fills the bean keeps them so. The class
 * implements neither Parcelable nor Serializable, so it cannot be put into an Intent or Bundle as
 * it stands.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

import java.util.List;

public class ScooterCarDelayBean {

    /**
     * Like every double field here, an unset value reads as 0.0, which cannot be told apart from a
     * real zero amount.
     */
    private double rentalPrice; //计费租金总额（每日×天数）
    private double cost;
    private String erpkey;
    /**
     * Kept as a String, like starttime, and this class does no parsing or ordering check between
     * the two.
     */
    private String endtime;
    private double basicServiceCost; //计费基本服务费（每日×天数）
    private String starttime;
    private double premiumPrice; //基本保险每天的保费
    private double basicServicePrice; //基本服务费用每天的保费
    private double rentalCost; //计费租金（每天的保费）
    private double premiumCost;  //计费保险总额（每日×天数）
    /**
     * A double, so a fractional day count can be stored, and callers that show whole days must
     * round or truncate it themselves.
     */
    private double delayDays; //租期天数
    private double discount;
    /**
     * Stays null until it is set, so callers should check for null before iterating.
     */
    private List<ScooterCarServiceBean> enjoyServiceList;

    private double cardCost; //扣费卡费用
    private double couponCost; //优惠券金额

    public double getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(double rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public double getBasicServiceCost() {
        return basicServiceCost;
    }

    public void setBasicServiceCost(double basicServiceCost) {
        this.basicServiceCost = basicServiceCost;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public double getPremiumPrice() {
        return premiumPrice;
    }

    public void setPremiumPrice(double premiumPrice) {
        this.premiumPrice = premiumPrice;
    }

    public double getBasicServicePrice() {
        return basicServicePrice;
    }

    public void setBasicServicePrice(double basicServicePrice) {
        this.basicServicePrice = basicServicePrice;
    }

    public double getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(double rentalCost) {
        this.rentalCost = rentalCost;
    }

    public double getPremiumCost() {
        return premiumCost;
    }

    public void setPremiumCost(double premiumCost) {
        this.premiumCost = premiumCost;
    }

    public double getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(double delayDays) {
        this.delayDays = delayDays;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public List<ScooterCarServiceBean> getEnjoyServiceList() {
        return enjoyServiceList;
    }

    public void setEnjoyServiceList(List<ScooterCarServiceBean> enjoyServiceList) {
        this.enjoyServiceList = enjoyServiceList;
    }

    public double getCardCost() {
        return cardCost;
    }

    public void setCardCost(double cardCost) {
        this.cardCost = cardCost;
    }

    public double getCouponCost() {
        return couponCost;
    }

    public void setCouponCost(double couponCost) {
        this.couponCost = couponCost;
    }
}
