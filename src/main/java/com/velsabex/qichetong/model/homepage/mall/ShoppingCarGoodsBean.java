/*
 * Holds one shopping-cart line as a mutable, serializable value: the goods and spec chosen, the
 * shop it comes from, the quantities, the prices, the promotion labels, and flags for selection
 * and deletion. No method computes anything. Each getter returns its field as last set, and a
 * field that was never set stays null, 0 or false. Prices and codes are carried as strings, so any
 * arithmetic or comparison is left to the caller.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives the stream version
 * from the class shape. Adding, removing or retyping a field changes that version, and objects
 * written by the older shape can then no longer be read.
 */
public class ShoppingCarGoodsBean implements Serializable {

    private String goodsImageUrl;//商品图片
    private String goodsName;//商品名称
    private String goodsId;//商品id
    private String goodsDes;//商品描述
    /**
     * goodsAlterNum and goodsNum are separate counters that both start at 0, and nothing in this
     * class keeps them in step.
     */
    private int goodsAlterNum;//商品变更数量
    private int goodsNum;//商品购买数量
    /**
     * Kept as a string rather than a number, so a caller totalling the cart must parse it first;
     * for example "12.50" parsed and multiplied by goodsNum 2 gives 25.00.
     */
    private String goodsPrice;//商品价格
    private String goodsSpecName;//商品规格名称
    private String goodsSpecId;//商品规格编号
    private String goodsShopName;//商品商家名称
    private String goodsShopErpkey;
    /**
     * Because the field is named isSelected, the accessors isSelected() and setSelected() form the
     * bean property "selected". Accessor-based mappers see "selected", while field-based ones see
     * "isSelected".
     */
    private boolean isSelected;//是否被选中
    /**
     * A string code, so callers must compare it with equals rather than ==, and no check here
     * limits it to the two values noted beside it.
     */
    private String valid;//0:有效 1：无效
    private boolean isDel;//是否被删除
    /**
     * Unlike its neighbours, this field name starts with a capital letter, and field-based mappers
     * use the name exactly as written.
     */
    private String ShoppingCarId;//购物车编号
    private String slogan;// 商品标签
    private String promoteTypeName;// 商品活动标签
    private String promoteId; //活动编号
    private String activityTag;
    private String carErpkey;
    private String promoteType;
    private String discountPrice;
    private String orderType;

    /**
     * Defaults to 0 when never set, and nothing in this class compares goodsNum against it, so
     * enforcing a minimum purchase is up to the caller.
     */
    private int minQty;//最小购买数量

    public int getMinQty() {
        return minQty;
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsShopName() {
        return goodsShopName;
    }

    public void setGoodsShopName(String goodsShopName) {
        this.goodsShopName = goodsShopName;
    }

    public String getGoodsShopErpkey() {
        return goodsShopErpkey;
    }

    public void setGoodsShopErpkey(String goodsShopErpkey) {
        this.goodsShopErpkey = goodsShopErpkey;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public int getGoodsAlterNum() {
        return goodsAlterNum;
    }

    public void setGoodsAlterNum(int goodsAlterNum) {
        this.goodsAlterNum = goodsAlterNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter name differs from the field, so the assignment reaches isSelected without
     * "this.".
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public String getShoppingCarId() {
        return ShoppingCarId;
    }

    /**
     * The lower-case parameter differs from the capitalised field, which is why the assignment
     * reaches the field without "this.". Renaming the parameter to ShoppingCarId would turn this
     * line into a self-assignment that leaves the field unchanged.
     */
    public void setShoppingCarId(String shoppingCarId) {
        ShoppingCarId = shoppingCarId;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getPromoteTypeName() {
        return promoteTypeName;
    }

    public void setPromoteTypeName(String promoteTypeName) {
        this.promoteTypeName = promoteTypeName;
    }

    public String getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * 0：采购    1：销售
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Stores the order-type code exactly as given, and no check restricts it to the two codes
     * listed on the getter.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
