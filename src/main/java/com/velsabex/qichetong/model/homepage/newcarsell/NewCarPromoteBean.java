/*
 * Holds one promotion offered on a car model: its name, id, type title, remark and fixed sale
 * price, all as strings that stay null until set. Unlike the other beans here, it does not
 * implement Serializable.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

/**
 * 每一个车型下的promote
 */
public class NewCarPromoteBean {

    /**
     * The field name starts with a capital letter, and field-based mappers use it exactly as
     * written.
     */
    private String PromoteName;//promoteName 优惠名称
    private String promoteId;//promoteId 优惠id
    private String promoteTypeName;//  优惠类型 title
    private String remark;//备注

    /**
     * A string that must be parsed before any comparison with other prices.
     */
    private String  salePrice;//一口价

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public String getPromoteTypeName() {
        return promoteTypeName;
    }

    public void setPromoteTypeName(String promoteTypeName) {
        this.promoteTypeName = promoteTypeName;
    }

    public String getPromoteName() {
        return PromoteName;
    }

    /**
     * Assigns without "this." only because the parameter is lower-case while the field is
     * capitalised. Matching the names would make the line a self-assignment.
     */
    public void setPromoteName(String promoteName) {
        PromoteName = promoteName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
