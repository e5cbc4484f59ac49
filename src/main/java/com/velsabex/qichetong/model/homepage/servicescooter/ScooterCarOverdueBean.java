/*
 * Holds the charges for a late scooter return: daily rates, their totals over the overdue days, an
 * overall cost, timing fields and a payment status, all behind plain getters and setters. No value
 * is derived here, and each setter stores exactly what it is given. The totals and the day count
 * are therefore consistent only as supplied.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

public class ScooterCarOverdueBean {

    private double rentalPrice; //计费租金总额（每日×天数）
    /**
     * Stored on its own, apart from the component totals, and no sum is checked against it here.
     */
    private double cost;
    private String erpkey;
    private String endtime;
    private double basicServiceCost; //计费基本服务费（每日×天数）
    /**
     * An int, while endtime is a String, so the two cannot be compared or subtracted without first
     * converting one of them.
     */
    private int starttime;
    private double premiumPrice; //基本保险每天的保费
    private double basicServicePrice; //基本服务费用每天的保费
    private double rentalCost; //计费租金（每天的保费）
    private double premiumCost;  //计费保险总额（每日×天数）
    /**
     * A double, so fractional overdue days can be held, and an unset value reads as 0.0.
     */
    private double overdueDays; //滞纳天数
    /**
     * Also an int, while createtime is a String, so callers must handle the two time fields
     * differently.
     */
    private int updatetime;
    private String createtime; // 时间戳
    /**
     * Free-form text, and this class does not check it against any set of allowed statuses.
     */
    private String payStatus; // 支付状态

    public double getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(double rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public int getStarttime() {
        return starttime;
    }

    public void setStarttime(int starttime) {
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

    public double getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(double overdueDays) {
        this.overdueDays = overdueDays;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
