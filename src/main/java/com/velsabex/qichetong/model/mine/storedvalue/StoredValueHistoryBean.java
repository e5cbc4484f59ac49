/*
 * Holds one usage record of a stored value card: business type, card type, the service order and
 * shop involved, the date, and the amounts before use, used and left. Being Serializable, a record
 * can be passed or stored as one object. All fields are strings, with no arithmetic or checks.
 */
package com.velsabex.qichetong.model.mine.storedvalue;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so renaming or adding fields changes the computed one and older
 * serialized records will not deserialize.
 */
public class StoredValueHistoryBean implements Serializable {

    /**
     * The field keeps the spelling bussinessType, so its accessors are getBussinessType and
     * setBussinessType; renaming it changes the bean property name.
     */
    private String bussinessType;
    private String bussinessTypeName;
    private String cardMoneyDisplay;
    private String cardMoneyType;
    private String cardType;
    /**
     * leftMoney, useMoney and beforeUseMoney are independent strings. Nothing checks that left
     * equals before minus used, for example 100 before and 30 used giving 70.
     */
    private String leftMoney;
    private String serviceOrderId;
    private String serviceType;
    private String shopName;
    private String useDate;
    private String useMoney;
    private String accountId;
    private String beforeUseMoney;

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getBussinessTypeName() {
        return bussinessTypeName;
    }

    public void setBussinessTypeName(String bussinessTypeName) {
        this.bussinessTypeName = bussinessTypeName;
    }

    public String getCardMoneyDisplay() {
        return cardMoneyDisplay;
    }

    public void setCardMoneyDisplay(String cardMoneyDisplay) {
        this.cardMoneyDisplay = cardMoneyDisplay;
    }

    public String getCardMoneyType() {
        return cardMoneyType;
    }

    public void setCardMoneyType(String cardMoneyType) {
        this.cardMoneyType = cardMoneyType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getLeftMoney() {
        return leftMoney;
    }

    public void setLeftMoney(String leftMoney) {
        this.leftMoney = leftMoney;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBeforeUseMoney(String beforeUseMoney) {
        this.beforeUseMoney = beforeUseMoney;
    }
}
