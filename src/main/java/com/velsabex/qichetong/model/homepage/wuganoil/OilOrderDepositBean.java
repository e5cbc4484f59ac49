/*
 * Holds one order record as five String fields, a double payPrice and an int state, each with a
 * plain getter and setter. payPrice is binary floating point, so sums of amounts can drift, for
 * example 0.1 + 0.2 gives 0.30000000000000004, and displayed values should be rounded; state
 * starts at 0 when unset, and this class gives no meaning to its values.
 */
package com.velsabex.qichetong.model.homepage.wuganoil;

public class OilOrderDepositBean {

    private String cardId;
    private String goodsId;
    private String oilNumber;
    private String orderNumber;
    private double payPrice;
    private String payTime;
    private int state;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getOilNumber() {
        return oilNumber;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
