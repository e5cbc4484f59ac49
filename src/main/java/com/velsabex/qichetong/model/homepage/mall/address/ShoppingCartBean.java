/*
 * Carries a cart entry together with the shop it belongs to: a shop name and key, followed by the
 * same goods, quantity, price, promotion and flag fields as ShoppingCarGoodsBean, but with no
 * minimum quantity. Every accessor reads or writes a single field with no validation. Unset
 * strings stay null, numbers stay 0 and flags stay false.
 */
package com.velsabex.qichetong.model.homepage.mall.address;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so Java derives the stream version
 * from the fields. Changing the field list breaks reading of objects written before the change.
 */
public class ShoppingCartBean implements Serializable {
    /**
     * shopName and shopErpkey sit alongside goodsShopName and goodsShopErpkey, and nothing here
     * keeps each pair equal, so callers must decide which pair they read.
     */
    private String shopName;//商家名称
    private String shopErpkey;//门店编号

    private String goodsImageUrl;//商品图片
    private String goodsName;//商品名称
    private String goodsId;//商品id
    private String goodsDes;//商品描述
    /**
     * Both quantity fields are independent ints defaulting to 0, and no method here derives one
     * from the other.
     */
    private int goodsAlterNum;//商品变更数量
    private int goodsNum;//商品购买数量
    /**
     * A price string that must be parsed before use; for example "99.90" with goodsNum 3 totals
     * 299.70 once the caller does the arithmetic.
     */
    private String goodsPrice;//商品价格
    private String goodsSpecName;//商品规格名称
    private String goodsSpecId;//商品规格编号
    private String goodsShopName;//商品商家名称
    private String goodsShopErpkey;
    /**
     * With this field name, the accessors isSelected() and setSelected() expose the bean property
     * "selected", while field-based mappers use "isSelected".
     */
    private boolean isSelected;//是否被选中
    /**
     * Compare with equals, since this is a string code, and nothing here rejects values outside
     * the ones noted beside it.
     */
    private String valid;//0:有效 1：无效
    private boolean isDel;//是否被删除
    /**
     * The capitalised field name is used verbatim by field-based mappers, so renaming it changes
     * the key that is read and written.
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

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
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

    public void setSelected(boolean selected) {
        // The parameter is named differently from the field, so "this." is not needed here.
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

    public void setShoppingCarId(String shoppingCarId) {
        // The assignment works without "this." only because the parameter starts lower-case while
        // the field starts upper-case. Giving the parameter the same name would make it assign to
        // itself.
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
        // Stored as a string, so comparing it with goodsPrice needs parsing on the caller's side.
        this.discountPrice = discountPrice;
    }


    /**
     * 0：采购    1：销售
     */
    public String getOrderType() {
        return orderType;
    }

    /**
     * Accepts any string, and the codes listed on the getter are not enforced here.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
