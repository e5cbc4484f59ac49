/*
 * Holds one record as fifteen String fields: discount, employee details, money and total_money,
 * shop data, statement number and time, status and several keys. Every value stays as text, so
 * arithmetic or comparison needs parsing first, and no method relates money, discount and
 * total_money to each other.
 */
package com.velsabex.qichetong.model.homepage.balance;

public class Balance {

    private String discount;
    private String employee_mobile;
    private String employee_name;
    private String employee_no;
    private String money;
    private String shop_erpkey;
    private String shop_name;
    private String statements_no;
    /**
     * statements_time is a raw String with no enforced date format, so parsing and ordering are
     * left to callers.
     */
    private String statements_time;
    /**
     * status is a String, and no fixed set of values is enforced here.
     */
    private String status;
    private String total_money;
    /**
     * erpkey, id, member_erpkey and number have setters but no getters in this class, so they can
     * be stored but not read back through it.
     */
    private String erpkey;
    private String id;
    private String member_erpkey;
    private String number;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEmployee_mobile() {
        return employee_mobile;
    }

    public void setEmployee_mobile(String employee_mobile) {
        this.employee_mobile = employee_mobile;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_no() {
        return employee_no;
    }

    public void setEmployee_no(String employee_no) {
        this.employee_no = employee_no;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShop_erpkey() {
        return shop_erpkey;
    }

    public void setShop_erpkey(String shop_erpkey) {
        this.shop_erpkey = shop_erpkey;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStatements_no() {
        return statements_no;
    }

    public void setStatements_no(String statements_no) {
        this.statements_no = statements_no;
    }

    public String getStatements_time() {
        return statements_time;
    }

    public void setStatements_time(String statements_time) {
        this.statements_time = statements_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMember_erpkey(String member_erpkey) {
        this.member_erpkey = member_erpkey;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
