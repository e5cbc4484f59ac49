/*
 * Describes one promotional gift attached to goods: the gift's goods name, quantity and spec name,
 * plus the goods, promotion and spec ids. The bean is Serializable.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;

public class PromoteGiftBean implements Serializable {

    private String goodsName;
    /**
     * Quantity is text, so "2" must be parsed before it is multiplied or summed, and null is
     * possible if it was never set.
     */
    private String quantity;
    private String specName;
    /**
     * These three ids together say which goods, which promotion and which spec the gift belongs
     * to.
     */
    private String goodsId;
    private String promoteId;
    private String specId;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
