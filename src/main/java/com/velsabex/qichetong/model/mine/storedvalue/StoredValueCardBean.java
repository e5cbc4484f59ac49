/*
 * Holds one stored value card's details as strings: the card's identity and type, amounts,
 * validity window, contract path, and the vehicle it is tied to by brand, series, model and vin.
 * It neither computes nor checks anything. Each setter stores its argument and each getter returns
 * it, so every amount and date is text that callers parse themselves.
 */
package com.velsabex.qichetong.model.mine.storedvalue;

public class StoredValueCardBean {

    private String brandName;
    /**
     * cardMoneyDisplay and cardMoneyType are kept as separate values, and neither is derived from
     * the amounts below.
     */
    private String cardMoneyDisplay;
    private String cardMoneyType;
    private String cardName;
    private String cardNo;
    private String cardRule;
    /**
     * cardType and cardTypeName are set separately, so the name is not looked up from the type.
     */
    private String cardType;
    private String contractPath;
    /**
     * giveMoney, storeMoney and totalMoney are independent strings. totalMoney is not computed
     * from the other two, so a caller that sets one must keep the others consistent.
     */
    private String giveMoney;
    private String modelName;
    private String number;
    private String storeMoney;
    private String totalMoney;
    /**
     * validStart and validEnd are plain text, and no ordering between them is checked, so an end
     * before the start is stored as given.
     */
    private String validEnd;
    private String validStart;
    private String versionNumber;
    private String vin;
    private String cardTypeName;
    private String createTime;
    private String headStr;
    /**
     * Despite its name, isReal is a String, not a boolean; with setIsReal its bean property name
     * is isReal.
     */
    private String isReal;
    private String seriesName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardRule() {
        return cardRule;
    }

    public void setCardRule(String cardRule) {
        this.cardRule = cardRule;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns the stored path text as is, with no check that it is a valid path.
     */
    public String getContractPath() {
        return contractPath;
    }

    public void setContractPath(String contractPath) {
        this.contractPath = contractPath;
    }

    public String getGiveMoney() {
        return giveMoney;
    }

    public void setGiveMoney(String giveMoney) {
        this.giveMoney = giveMoney;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStoreMoney() {
        return storeMoney;
    }

    public void setStoreMoney(String storeMoney) {
        this.storeMoney = storeMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getValidEnd() {
        return validEnd;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    public String getValidStart() {
        return validStart;
    }

    public void setValidStart(String validStart) {
        this.validStart = validStart;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * vin is stored exactly as given, with no length or character check.
     */
    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadStr(String headStr) {
        this.headStr = headStr;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
