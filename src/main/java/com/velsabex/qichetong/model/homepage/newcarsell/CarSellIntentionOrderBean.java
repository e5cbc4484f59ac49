/*
 * Holds one intention order for a new car: amount, brand, model, series, order id, scan code,
 * status code and status name, image, order time, and the shop's key, name, address and
 * description. Every field is a String, so amounts and times are kept as raw text.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

public class CarSellIntentionOrderBean {

    /**
     * The amount is text; arithmetic needs parsing, with null and bad formats handled by the
     * caller.
     */
    private String amount;
    private String brandName;
    private String modelName;
    private String orderId;
    private String scanCode;
    /**
     * Status and status name are stored separately, so the displayed name is whatever was set and
     * is not looked up from the code.
     */
    private String status;
    private String statusName;
    /**
     * The field's lowercase first letter carries into the accessors as getcImg and setcImg, and
     * code that binds by property name must use that exact casing.
     */
    private String cImg;
    private String orderTime;
    private String seriesName;
    private String shopAddress;
    private String shopDesc;
    /**
     * These shop fields copy shop details into the order, so they do not follow later changes to
     * the shop.
     */
    private String shopErpkey;
    private String shopName;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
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

    public String getcImg() {
        return cImg;
    }

    public void setcImg(String cImg) {
        this.cImg = cImg;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
