/*
 * Holds an order summary: id, type, channel, date, status code and name, total amount, item count,
 * shop address and coordinates, and the list of shop detail entries. scanCode can be set but has
 * no getter.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class OrderDetailBean {

    private String channelId;
    /**
     * count is an int and defaults to 0 when never set.
     */
    private int count;
    private String date;
    private String id;
    /**
     * isShowGo is a String flag, and its accepted values are not checked here.
     */
    private String isShowGo;
    /**
     * lat and lng are doubles that default to 0.0 when never set, so an unset location reads as
     * 0,0.
     */
    private double lat;
    private double lng;
    /**
     * The list may be null if it was never set, so check for null before iterating.
     */
    private List<OrderDetailShopBean> orderDetailShopBeanList;
    private String orderType;
    private String shopAddress;
    /**
     * status is the numeric code, and statusName holds separate display text. Nothing here keeps
     * the two in step.
     */
    private int status;
    private String statusName;
    /**
     * totalAmount is a String, so parse it before any arithmetic.
     */
    private String totalAmount;
    /**
     * scanCode is write-only through accessors.
     */
    private String scanCode;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsShowGo() {
        return isShowGo;
    }

    public void setIsShowGo(String isShowGo) {
        this.isShowGo = isShowGo;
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

    public List<OrderDetailShopBean> getOrderDetailShopBeanList() {
        return orderDetailShopBeanList;
    }

    public void setOrderDetailShopBeanList(List<OrderDetailShopBean> orderDetailShopBeanList) {
        this.orderDetailShopBeanList = orderDetailShopBeanList;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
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

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }
}
