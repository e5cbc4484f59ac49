/*
 * Holds one bill entry as Strings plus one boolean, with direct accessors that neither parse nor
 * check values; the three cost fields are independent and no total is derived from them.
 */
package com.velsabex.qichetong.model.mine.lease;

public class LeaseAllBillBean {

    private String date;
    private String status;
    /**
     * price is text; summing it with the cost fields needs parsing by the caller.
     */
    private String price;
    /**
     * qiShu and allQiShu are separate Strings and nothing checks one against the other; callers
     * must parse both to compare them.
     */
    private String qiShu;
    /**
     * type is a boolean read through isType, so it defaults to false and can carry only two
     * states.
     */
    private boolean type;
    private String allQiShu;
    private String finaCost;//贷款成本
    private String rentalCost;//租赁成本
    private String overdueAmount;//逾期费

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public String getRentalCost() {
        return rentalCost;
    }

    public void setRentalCost(String rentalCost) {
        this.rentalCost = rentalCost;
    }

    public String getFinaCost() {
        return finaCost;
    }

    public void setFinaCost(String finaCost) {
        this.finaCost = finaCost;
    }

    public String getAllQiShu() {
        return allQiShu;
    }

    public void setAllQiShu(String allQiShu) {
        this.allQiShu = allQiShu;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getQiShu() {
        return qiShu;
    }

    public void setQiShu(String qiShu) {
        this.qiShu = qiShu;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
