/*
 * Holds one service item of an order as six Strings. Every field has a setter, and the values are
 * stored unchanged with no checks.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

public class IntegratedServiceBean {

    /**
     * frequency and totalNum are Strings, so arithmetic on them needs parsing first. An empty,
     * null or non-numeric value must be handled by the code doing that parsing.
     */
    private String frequency;
    private String itemId;
    private String itemName;
    private String orderId;
    private String remark;
    private String totalNum;

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalNum() {
        return totalNum;
    }
}
