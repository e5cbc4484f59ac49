/*
 * Groups one shop's name, key and picture with an order id and numeric status, plus the list of
 * goods in that order, all exposed by plain getters and setters.
 */
package com.velsabex.qichetong.model;

import com.velsabex.qichetong.model.mine.order.OrderGoodsBean;

import java.util.List;

//店铺和分销商
public class OrderDetailShopBean {
    private String shopName;
    //erpkey
    private String shopErpkey;
    private String shopPicUrl;
    /**
     * orderStatus is a bare int with no constants or checks in this class; it stays 0 when never
     * set.
     */
    private int orderStatus;
    //(订单号)
    private String  orderId;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The getter returns this exact list and the setter stores the caller's list, so changes made
     * through either reference show up in both. It stays null until set.
     */
    private List<OrderGoodsBean> orderGoodsBeanList;

    public List<OrderGoodsBean> getOrderGoodsBeanList() {
        return orderGoodsBeanList;
    }

    public void setOrderGoodsBeanList(List<OrderGoodsBean> orderGoodsBeanList) {
        this.orderGoodsBeanList = orderGoodsBeanList;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public void setShopPicUrl(String shopPicUrl) {
        this.shopPicUrl = shopPicUrl;
    }
}
