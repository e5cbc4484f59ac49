/*
 * Holds one activity record with goods details, prices, keys and a state name, all set and read
 * through plain accessors. Most values are strings, with cQuantity and id the only ints, so
 * numeric handling is left to callers.
 */
package com.velsabex.qichetong.model.marketing;

public class MyActivityBean {

    private String activeType;
    /**
     * Defaults to 0 when never set.
     */
    private int cQuantity;
    private String carErpkey;
    /**
     * Kept as text like mostPrice and groupThan, so comparing or adding prices requires parsing
     * first; a null or non-numeric value would make that parse fail.
     */
    private String goodPrice;
    private String goodsDesc;
    private String goodsId;
    private String goodsImg;
    private String goodsName;
    private String groupThan;
    /**
     * An int id, unlike goodsId, orderid and specId, which are strings.
     */
    private int id;
    private String mostPrice;
    /**
     * Spelled with a lower-case i, and its accessors follow that as getOrderid and setOrderid.
     */
    private String orderid;
    private String priceType;
    private String shopErpkey;
    private String stateName;
    private String orderType;
    private String specId;

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    /**
     * Named getCQuantity, not getcQuantity, so tools that derive property names from accessors
     * under JavaBeans rules see the property as CQuantity, while tools that read the field see
     * cQuantity; renaming either side can change which key matches.
     */
    public int getCQuantity() {
        return cQuantity;
    }

    public void setCQuantity(int cQuantity) {
        this.cQuantity = cQuantity;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGroupThan() {
        return groupThan;
    }

    public void setGroupThan(String groupThan) {
        this.groupThan = groupThan;
    }

    /**
     * Returns 0 for a record whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMostPrice() {
        return mostPrice;
    }

    public void setMostPrice(String mostPrice) {
        this.mostPrice = mostPrice;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
