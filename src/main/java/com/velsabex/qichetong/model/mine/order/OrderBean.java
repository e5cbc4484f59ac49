/*
 * Holds one order's summary: a count, status, amounts, the shop's location and details, and the
 * order's goods lines as a list of OrderGoodsBean. Values are stored and returned unchanged, with
 * no validation or derived state, so any formatting or parsing falls to callers.
 */
package com.velsabex.qichetong.model.mine.order;

import java.util.List;

public class OrderBean {

    /**
     * Boxed, so it stays null when never set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer count;
    private String date;
    private String evaluateStatus;
    private String id;
    /**
     * Coordinates default to 0.0 when unset, which cannot be told apart from a real zero.
     */
    private double lat;
    private double lng;
    private String moduleCode;
    private List<OrderGoodsBean> orderGoodsBeanList;
    private String scanCode;
    private String shopAddress;
    private String shopAddressNew;
    private String shopErpkey;
    private String shopImg;
    private String shopNameNew;
    /**
     * Defaults to 0 when unset. statusName is a separate field and is not derived from this
     * number, so the two can disagree.
     */
    private int status;
    private String statusName;
    /**
     * The amount is kept as text, so callers must parse it before doing arithmetic, and a null or
     * non-numeric value fails there.
     */
    private String totalAmount;
    private String type;
    private boolean evaluateType;
    private String isShowGo;
    private String objectType;
    private String shopName;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvaluateStatus() {
        return evaluateStatus;
    }

    public void setEvaluateStatus(String evaluateStatus) {
        this.evaluateStatus = evaluateStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public List<OrderGoodsBean> getOrderGoodsBeanList() {
        return orderGoodsBeanList;
    }

    /**
     * Stores the given list reference itself, so the caller and this bean share one list.
     */
    public void setOrderGoodsBeanList(List<OrderGoodsBean> orderGoodsBeanList) {
        this.orderGoodsBeanList = orderGoodsBeanList;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddressNew() {
        return shopAddressNew;
    }

    public void setShopAddressNew(String shopAddressNew) {
        this.shopAddressNew = shopAddressNew;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopNameNew() {
        return shopNameNew;
    }

    public void setShopNameNew(String shopNameNew) {
        this.shopNameNew = shopNameNew;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This boolean accessor uses the is prefix, so under JavaBean naming the property is
     * evaluateType; it defaults to false.
     */
    public boolean isEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(boolean evaluateType) {
        this.evaluateType = evaluateType;
    }

    /**
     * With a set prefix and a field that already starts with is, the bean property name is
     * isShowGo.
     */
    public void setIsShowGo(String isShowGo) {
        this.isShowGo = isShowGo;
    }

    /**
     * Stored as text and unrelated to the type field above; nothing here links the two.
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
