/*
 * Holds one trial item's text, images, rule, money and quantity fields behind plain accessors.
 * Unlike several beans beside it, it neither implements Serializable nor extends MultiItemEntity.
 */
package com.velsabex.qichetong.model.homepage.mall;

public class CareFreeTrialItemBean {

    private String mainImg;
    private String content;
    private String scrollImg;
    /**
     * Several fields begin with a lowercase c followed by a capital, such as cItemName, cRule and
     * cPrice. Their accessors capitalize that c, as in getCItemName. Under the JavaBeans naming
     * rule the property names are therefore CItemName, CRule and so on, while field-based mapping
     * sees the lowercase field names.
     */
    private String cItemName;
    private String cRule;
    /**
     * cTotalAmount and cPrice are primitive doubles, so each reads 0.0 when unset.
     */
    private double cTotalAmount;
    /**
     * This display string is a separate field. Nothing here derives it from cTotalAmount or
     * cPrice.
     */
    private String infinityMoneyDisplay;
    private String cMoneyType;
    private double cPrice;
    private String powerType;
    private String itemNo;
    /**
     * Unlike the amounts above, the quantity is a String. It is null when unset and must be parsed
     * before any arithmetic or numeric comparison.
     */
    private String cQuantityTotal;

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScrollImg() {
        return scrollImg;
    }

    public void setScrollImg(String scrollImg) {
        this.scrollImg = scrollImg;
    }

    public String getCItemName() {
        return cItemName;
    }

    public void setCItemName(String cItemName) {
        this.cItemName = cItemName;
    }

    public String getCRule() {
        return cRule;
    }

    public void setCRule(String cRule) {
        this.cRule = cRule;
    }

    public double getCTotalAmount() {
        return cTotalAmount;
    }

    public void setCTotalAmount(double cTotalAmount) {
        this.cTotalAmount = cTotalAmount;
    }

    public String getInfinityMoneyDisplay() {
        return infinityMoneyDisplay;
    }

    public void setInfinityMoneyDisplay(String infinityMoneyDisplay) {
        this.infinityMoneyDisplay = infinityMoneyDisplay;
    }

    public String getCMoneyType() {
        return cMoneyType;
    }

    public void setCMoneyType(String cMoneyType) {
        this.cMoneyType = cMoneyType;
    }

    public double getCPrice() {
        return cPrice;
    }

    public void setCPrice(double cPrice) {
        this.cPrice = cPrice;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getCQuantityTotal() {
        return cQuantityTotal;
    }

    public void setCQuantityTotal(String cQuantityTotal) {
        this.cQuantityTotal = cQuantityTotal;
    }
}
