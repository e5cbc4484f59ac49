/*
 * Holds one order as a flat set of properties, mostly amounts, shop details, times and status,
 * plus a list of ScooterCarServiceBean entries and three nested bean objects. Nothing is computed
 * here: every getter returns exactly what its setter last stored, and no method ties one field to
 * another, so a total such as cost is never derived from the separate cost fields inside this
 * class. Numeric fields start at 0.0, while String and object fields start as null, so an unset
 * amount reads as zero but an unset text or nested bean reads as null.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

import java.util.List;

public class ScooterCarOrderBean {

    /**
     * Most ...Cost fields are double and most ...Price fields are String, but cost, advanceCost
     * and advancePrice are String and refundPrice is double, so check each field's type before
     * doing arithmetic or formatting. The double amounts are binary floating point, so sums can
     * drift, for example 0.1 + 0.2 gives 0.30000000000000004, and displayed totals need rounding.
     */
    private double basicServiceCost;
    private String basicServicePrice;
    private String brand;
    private String carDescription;
    private String carImg;
    private double cardCost;
    private String cost;
    private double couponCost;
    /**
     * createTime, startTime and endTime are text; durations need parsing in calling code, and
     * comparing them as strings only orders them correctly when every value uses the same
     * fixed-width format.
     */
    private String createTime;
    /**
     * days, refundDays and dayCount are double rather than int, so a count can hold a fraction
     * such as 1.5, and converting to a whole number needs a chosen rounding, since (int) 1.5
     * truncates to 1.
     */
    private double days;
    private double discount;
    private String endTime;
    /**
     * The list reference is shared both ways: setEnjoyServiceList keeps the caller's list and
     * getEnjoyServiceList hands that same list back, so adding or removing entries elsewhere
     * changes this order's list too; it stays null until set.
     */
    private List<ScooterCarServiceBean> enjoyServiceList;
    private String erpKey;
    private double premiumCost;
    private String premiumPrice;
    private double preparationCost;
    /**
     * refundCost, refundDays and refundPrice all default to 0.0, so a bean never given refund data
     * reports a zero refund rather than an absent one.
     */
    private double refundCost;
    private double refundDays;
    private double refundPrice;
    private double rentalCost;
    private String rentalPrice;
    private String returnShopAddress;
    private String returnShopErpKey;
    private String returnShopName;
    /**
     * The three nested beans are held by reference and start as null; nothing here creates them,
     * so reading their contents needs a null check first.
     */
    private ScooterCarBean scooterCarBean;
    private ScooterCarDelayBean scooterCarDelayBean;
    private ScooterCarOverdueBean scooterCarOverdueBean;
    private String selectCarErpKey;
    private String series;
    private String shopAddress;
    private String shopName;
    private String startTime;
    /**
     * status and statusName are independent Strings with no link kept between them, so updating
     * one leaves the other as it was.
     */
    private String status;
    private String statusName;
    private String advanceCost;
    private String advancePrice;
    private double dayCount;
    private double overdueCost;
    private String overduePrice;
    private String pdfUrl;
    private String returnCarStatus;
    private String returnCarTitle;

    public double getBasicServiceCost() {
        return basicServiceCost;
    }

    public void setBasicServiceCost(double basicServiceCost) {
        this.basicServiceCost = basicServiceCost;
    }

    public String getBasicServicePrice() {
        return basicServicePrice;
    }

    public void setBasicServicePrice(String basicServicePrice) {
        this.basicServicePrice = basicServicePrice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarDescription() {
        return carDescription;
    }

    public void setCarDescription(String carDescription) {
        this.carDescription = carDescription;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public double getCardCost() {
        return cardCost;
    }

    public void setCardCost(double cardCost) {
        this.cardCost = cardCost;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public double getCouponCost() {
        return couponCost;
    }

    public void setCouponCost(double couponCost) {
        this.couponCost = couponCost;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<ScooterCarServiceBean> getEnjoyServiceList() {
        return enjoyServiceList;
    }

    public void setEnjoyServiceList(List<ScooterCarServiceBean> enjoyServiceList) {
        this.enjoyServiceList = enjoyServiceList;
    }

    public String getErpKey() {
        return erpKey;
    }

    public void setErpKey(String erpKey) {
        this.erpKey = erpKey;
    }

    public double getPremiumCost() {
        return premiumCost;
    }

    public void setPremiumCost(double premiumCost) {
        this.premiumCost = premiumCost;
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    public void setPremiumPrice(String premiumPrice) {
        this.premiumPrice = premiumPrice;
    }

    public double getPreparationCost() {
        return preparationCost;
    }

    public void setPreparationCost(double preparationCost) {
        this.preparationCost = preparationCost;
    }

    public double getRefundCost() {
        return refundCost;
    }

    public void setRefundCost(double refundCost) {
        this.refundCost = refundCost;
    }

    public double getRefundDays() {
        return refundDays;
    }

    public void setRefundDays(double refundDays) {
        this.refundDays = refundDays;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public double getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(double rentalCost) {
        this.rentalCost = rentalCost;
    }

    public String getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(String rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public String getReturnShopAddress() {
        return returnShopAddress;
    }

    public void setReturnShopAddress(String returnShopAddress) {
        this.returnShopAddress = returnShopAddress;
    }

    public String getReturnShopErpKey() {
        return returnShopErpKey;
    }

    public void setReturnShopErpKey(String returnShopErpKey) {
        this.returnShopErpKey = returnShopErpKey;
    }

    public String getReturnShopName() {
        return returnShopName;
    }

    public void setReturnShopName(String returnShopName) {
        this.returnShopName = returnShopName;
    }

    public ScooterCarBean getScooterCarBean() {
        return scooterCarBean;
    }

    public void setScooterCarBean(ScooterCarBean scooterCarBean) {
        this.scooterCarBean = scooterCarBean;
    }

    public ScooterCarDelayBean getScooterCarDelayBean() {
        return scooterCarDelayBean;
    }

    public void setScooterCarDelayBean(ScooterCarDelayBean scooterCarDelayBean) {
        this.scooterCarDelayBean = scooterCarDelayBean;
    }

    public ScooterCarOverdueBean getScooterCarOverdueBean() {
        return scooterCarOverdueBean;
    }

    public void setScooterCarOverdueBean(ScooterCarOverdueBean scooterCarOverdueBean) {
        this.scooterCarOverdueBean = scooterCarOverdueBean;
    }

    public String getSelectCarErpKey() {
        return selectCarErpKey;
    }

    public void setSelectCarErpKey(String selectCarErpKey) {
        this.selectCarErpKey = selectCarErpKey;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * From here on only setters are declared, so advanceCost through returnCarTitle can be
     * assigned but no method in this class returns them.
     */
    public void setAdvanceCost(String advanceCost) {
        this.advanceCost = advanceCost;
    }

    public void setAdvancePrice(String advancePrice) {
        this.advancePrice = advancePrice;
    }

    /**
     * dayCount is a separate field from days; setting one leaves the other unchanged.
     */
    public void setDayCount(double dayCount) {
        this.dayCount = dayCount;
    }

    public void setOverdueCost(double overdueCost) {
        this.overdueCost = overdueCost;
    }

    public void setOverduePrice(String overduePrice) {
        this.overduePrice = overduePrice;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setReturnCarStatus(String returnCarStatus) {
        this.returnCarStatus = returnCarStatus;
    }

    public void setReturnCarTitle(String returnCarTitle) {
        this.returnCarTitle = returnCarTitle;
    }
}
