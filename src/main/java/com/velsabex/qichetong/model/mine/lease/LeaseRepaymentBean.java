/*
 * Holds one repayment record with an id, bank, date, number, several status and payment strings, a
 * price, a qiShu value and a boolean type flag. All values except type are strings, so numbers
 * such as price and qiShu must be parsed by callers.
 */
package com.velsabex.qichetong.model.mine.lease;

public class LeaseRepaymentBean {

    private String id;
    private String bank;
    private String date;
    private String number;
    /**
     * orderStatus, payStatus and status are three independent strings; setting one does not update
     * the others.
     */
    private String orderStatus;
    private String payNum;
    private String payStatus;
    private String payType;
    /**
     * Text, not a number; parse before summing or comparing amounts.
     */
    private String price;
    /**
     * Also a string; parse it before using it as a count.
     */
    private String qiShu;
    private String status;
    /**
     * The only non-string field; read through isType and false until set.
     */
    private boolean type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQiShu() {
        return qiShu;
    }

    public void setQiShu(String qiShu) {
        this.qiShu = qiShu;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
