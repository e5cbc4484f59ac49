/*
 * Holds one upkeep history row: employee name and mobile, order number and type, shop, statement
 * time and total money, all as strings set through setters.
 */
package com.velsabex.qichetong.model.mine.upkeephistorylist;

public class UpKeepHistoryBean {

    private String employeeMobile;
    private String employeeName;
    private String orderNumber;
    private String orderType;
    private String shopName;
    private String statementsTime;
    private String totalMoney;

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * statementsTime is stored as given, with no date parsing or format check.
     */
    public void setStatementsTime(String statementsTime) {
        this.statementsTime = statementsTime;
    }

    /**
     * totalMoney is text, so sorting or summing rows needs parsing first.
     */
    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
