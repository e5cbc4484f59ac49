/*
 * Describes one purchasable specification of a goods item: id, name, info text, picture URL, price
 * text, minimum quantity, work hours and a chosen flag for the selection UI. The bean is
 * Serializable.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;

public class GoodsSpecBean implements Serializable {

    /**
     * This is an int, so it defaults to 0 when unset, and the class puts no lower bound on it.
     */
    private int minQty;
    private String specId;
    private String specInfo;
    private String specName;
    private String specPicUrl;
    /**
     * The price is stored as text; any totals must parse it, and null or malformed values are not
     * caught here.
     */
    private String specPrice;
    /**
     * False by default. Setting it on one spec does not clear the others, so single-choice
     * behaviour across a spec list has to be enforced by the caller.
     */
    private boolean choosed;
    private String workHours;

    public int getMinQty() {
        return minQty;
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecPicUrl() {
        return specPicUrl;
    }

    public void setSpecPicUrl(String specPicUrl) {
        this.specPicUrl = specPicUrl;
    }

    public String getSpecPrice() {
        return specPrice;
    }

    public void setSpecPrice(String specPrice) {
        this.specPrice = specPrice;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }
}
