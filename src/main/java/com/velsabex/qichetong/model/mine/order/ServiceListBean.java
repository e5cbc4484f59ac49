/*
 * Holds a service order's header, including id, time, shop, status and amounts, and its line items
 * as a list of the nested ServiceChildBean. The outer and nested types only store what their
 * setters give them. Amounts and quantity stay as text, so nothing here sums the lines into totals
 * or checks them against the header.
 */
package com.velsabex.qichetong.model.mine.order;

import java.util.List;

public class ServiceListBean {

    /**
     * The int id defaults to 0 when unset, while orderId is a separate String; the two are
     * independent.
     */
    private int id;
    private String orderId;
    private String orderTime;
    private List<ServiceChildBean> serviceChildList;
    private String shopName;
    /**
     * status is an int that defaults to 0, and statusStr is stored separately, so the text is not
     * derived from the number.
     */
    private int status;
    private String statusStr;
    /**
     * totalAmount, totalCoinAmount, totalDiscountAmount and totalPrice are separate strings; no
     * relation among them is enforced or computed here.
     */
    private String totalAmount;
    private String carmodel;
    private String number;
    private String totalCoinAmount;
    private String totalDiscountAmount;
    private String totalPrice;

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public List<ServiceChildBean> getServiceChildList() {
        return serviceChildList;
    }

    /**
     * Keeps the caller's list reference, so items added to that list later appear here too.
     */
    public void setServiceChildList(List<ServiceChildBean> serviceChildList) {
        this.serviceChildList = serviceChildList;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTotalCoinAmount(String totalCoinAmount) {
        this.totalCoinAmount = totalCoinAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Static nested type, so it can be created without an outer ServiceListBean and holds no
     * reference to one.
     */
    public static class ServiceChildBean {

        private int id;
        private String itemId;
        private String itemName;
        private String orderId;
        private String price;
        private String amount;
        private String quantity;

        public void setId(int id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        /**
         * quantity is a String, so callers parse it before arithmetic; null or non-numeric text
         * fails at that point.
         */
        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }
    }
}
