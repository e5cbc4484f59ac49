/*
 * Holds one amount-card entry as plain fields with getters and setters, shaped after the sample
 * payload listed below plus a local selection flag; it does no parsing or checks, so the time
 * strings and amounts reach callers exactly as they were set.
 */
package com.velsabex.qichetong.model.publicmodule.card;

/**
 * 金额卡信息
 */
public class CardInfoBean {

    /**
     * "cardName": "体验金",
     * "availableMoney": 4.21,
     * "validStart": "20180111111111",
     * "validEnd": "20180212222222",
     * "cardNo": "-11",
     * "useQuota": 10,
     * "cardMoneyType": 1,
     * "cardMoneyDisplay": ""
     */
    //卡券名称

    private String cardName;
    //可用额度
    private double availableMoney;
    //validStart
    private String validStart;
    /**
     * Kept as an unparsed string like validStart; any comparison against the current time must
     * parse it first.
     */
    private String validEnd;
    //卡券编号
    private String cardNo;
    //是否被 选中
    private boolean isSelected;
    /**
     * A double like availableMoney; nothing here ties the two amounts to each other.
     */
    private double useQuota;
    /**
     * An int, so it reads 0 until it is set; the sample value is 1.
     */
    private int cardMoneyType;
    private String cardMoneyDisplay;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(double availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public double getUseQuota() {
        return useQuota;
    }

    public void setUseQuota(double useQuota) {
        this.useQuota = useQuota;
    }

    public int getCardMoneyType() {
        return cardMoneyType;
    }

    public void setCardMoneyType(int cardMoneyType) {
        this.cardMoneyType = cardMoneyType;
    }

    public String getCardMoneyDisplay() {
        return cardMoneyDisplay;
    }

    public void setCardMoneyDisplay(String cardMoneyDisplay) {
        this.cardMoneyDisplay = cardMoneyDisplay;
    }

}
