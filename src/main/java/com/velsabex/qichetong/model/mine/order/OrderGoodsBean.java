/*
 * Describes one goods line of an order: product, spec, price, quantity, shipping and refund
 * details, the shop it comes from, and selection flags. Instances are Serializable, so they can be
 * written out as a whole object, and every field is a String, int or boolean. No method computes
 * anything: each setter stores its argument and each getter returns it.
 */
package com.velsabex.qichetong.model.mine.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it and makes previously serialized instances fail to deserialize.
 */
public class OrderGoodsBean implements Serializable {

    private String careResOrder;
    /**
     * Primitive ints such as this one, goodsNum, isReturn and shipping default to 0 when never
     * set, which looks the same as an explicit 0.
     */
    private int coinMoney;
    private String detailId;
    private String expressNo;
    private String expressType;
    private String fpkjType;
    private String goodsClassName;
    private String goodsDes;
    private String goodsId;
    private String goodsImageUrl;
    private String goodsName;
    private int goodsNum;
    private String goodsOrderId;
    /**
     * The price is held as a String next to goodsPriceYuan. Neither is derived from the other
     * here, so both must be set for both to be available.
     */
    private String goodsPrice;
    private String goodsPriceYuan;
    private String goodsSpecId;
    private String goodsSpecName;
    private String goodsType;
    private String goodsTypeName;
    /**
     * This id sits alongside detailId, goodsId and goodsOrderId; each is set on its own and none
     * is filled from another.
     */
    private String id;
    private int isReturn;
    private String refundRuleId;
    private String refundRuleName;
    private int shipping;
    private String shopErpkey;
    private String shopName;
    private String shopPicUrl;
    private String type;
    private String cServiceType;
    /**
     * The three booleans default to false on a fresh instance, and changing one triggers nothing
     * else.
     */
    private boolean agreeRefund;
    private boolean comment;
    private boolean selected;
    private String carErpKey;

    public String getCareResOrder() {
        return careResOrder;
    }

    public void setCareResOrder(String careResOrder) {
        this.careResOrder = careResOrder;
    }

    public int getCoinMoney() {
        return coinMoney;
    }

    public void setCoinMoney(int coinMoney) {
        this.coinMoney = coinMoney;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public String getFpkjType() {
        return fpkjType;
    }

    public void setFpkjType(String fpkjType) {
        this.fpkjType = fpkjType;
    }

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    /**
     * Quantity is an int with no bounds check, so zero or negative counts are stored as given.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(String goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPriceYuan() {
        return goodsPriceYuan;
    }

    public void setGoodsPriceYuan(String goodsPriceYuan) {
        this.goodsPriceYuan = goodsPriceYuan;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Despite the is prefix this is an int, so the accessor is getIsReturn and the bean property
     * is isReturn; callers compare numbers, not true or false.
     */
    public int getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public String getRefundRuleId() {
        return refundRuleId;
    }

    public void setRefundRuleId(String refundRuleId) {
        this.refundRuleId = refundRuleId;
    }

    public String getRefundRuleName() {
        return refundRuleName;
    }

    public void setRefundRuleName(String refundRuleName) {
        this.refundRuleName = refundRuleName;
    }

    public int getShipping() {
        return shipping;
    }

    public void setShipping(int shipping) {
        this.shipping = shipping;
    }

    /**
     * Stores the shop key exactly as given; no link to the shop name or picture URL is kept.
     */
    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public void setShopPicUrl(String shopPicUrl) {
        this.shopPicUrl = shopPicUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The lowercase c after get keeps the JavaBean property name as cServiceType. Renaming this
     * method to getCServiceType would make the derived property name CServiceType.
     */
    public String getcServiceType() {
        return cServiceType;
    }

    public void setcServiceType(String cServiceType) {
        this.cServiceType = cServiceType;
    }

    /**
     * The boolean getters here use the is prefix, giving the properties agreeRefund, comment and
     * selected.
     */
    public boolean isAgreeRefund() {
        return agreeRefund;
    }

    public void setAgreeRefund(boolean agreeRefund) {
        this.agreeRefund = agreeRefund;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * carErpKey is separate from shopErpkey and capitalizes Key differently; the two are never
     * compared or copied here.
     */
    public void setCarErpKey(String carErpKey) {
        this.carErpKey = carErpKey;
    }
}
