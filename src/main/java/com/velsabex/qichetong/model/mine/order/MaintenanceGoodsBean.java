/*
 * Holds one maintenance goods entry: a brand list, goods text fields, several prices and costs,
 * work hour details, an advise flag, a checked flag and a spec list. Amounts are mixed, with
 * cPrice and costPrice as doubles and the other prices as strings, so callers must convert before
 * comparing them.
 */
package com.velsabex.qichetong.model.mine.order;

import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import java.util.List;

/**
 * Lists are stored by reference, so changes made through a returned list show up in this bean.
 */
public class MaintenanceGoodsBean {

    /**
     * Each element is a MaintenanceBrandBean, which has the same structure as an appointment's
     * replace-brand entry; the list is null until set.
     */
    private List<MaintenanceBrandBean> brandList;
    /**
     * Amounts such as discountAmount, stdTotalPrice and workHouseCost are strings, so they must be
     * parsed before arithmetic; a null or non-numeric value makes the parse fail.
     */
    private String discountAmount;
    private String goodsDesc;
    private String goodsId;
    private String goodsImg;
    private String goodsInfo;
    private String goodsName;
    private String goodsParams;
    /**
     * An int rather than a boolean, defaulting to 0; callers test its number, and its getter is
     * getIsAdvise, not isAdvise.
     */
    private int isAdvise;
    private String refundRuleId;
    private String refundRuleName;
    private String stdTotalPrice;
    /**
     * workHours and workHoursName are separate strings; setting one leaves the other unchanged.
     */
    private String workHours;
    private String workHoursName;
    /**
     * Spelled workHouseCost, and its accessors follow that spelling, so any name-based mapping
     * must use it as written.
     */
    private String workHouseCost;
    private String cItemId;
    /**
     * A double that defaults to 0.0, unlike the string price fields; an unset cPrice cannot be
     * told apart from a real zero.
     */
    private double cPrice;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean checked;
    /**
     * Also a double with a 0.0 default.
     */
    private double costPrice;
    /**
     * Elements are GoodsSpecBean from the mall model; the list is null until set.
     */
    private List<GoodsSpecBean> goodsSpecList;
    private String serviceSupportTypeName;
    private String cRule;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MaintenanceBrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<MaintenanceBrandBean> brandList) {
        this.brandList = brandList;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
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

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsParams() {
        return goodsParams;
    }

    public void setGoodsParams(String goodsParams) {
        this.goodsParams = goodsParams;
    }

    public int getIsAdvise() {
        return isAdvise;
    }

    public void setIsAdvise(int isAdvise) {
        this.isAdvise = isAdvise;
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

    public String getStdTotalPrice() {
        return stdTotalPrice;
    }

    public void setStdTotalPrice(String stdTotalPrice) {
        this.stdTotalPrice = stdTotalPrice;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getWorkHoursName() {
        return workHoursName;
    }

    public void setWorkHoursName(String workHoursName) {
        this.workHoursName = workHoursName;
    }

    public String getWorkHouseCost() {
        return workHouseCost;
    }

    public void setWorkHouseCost(String workHouseCost) {
        this.workHouseCost = workHouseCost;
    }

    /**
     * Named getcItemId with a lower-case c, so under JavaBeans rules the derived property name is
     * cItemId, matching the field; MyActivityBean instead uses getCQuantity, which yields
     * CQuantity.
     */
    public String getcItemId() {
        return cItemId;
    }

    public void setcItemId(String cItemId) {
        this.cItemId = cItemId;
    }

    /**
     * Returns 0.0 when setcPrice was never called.
     */
    public double getcPrice() {
        return cPrice;
    }

    public void setcPrice(double cPrice) {
        this.cPrice = cPrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setGoodsSpecList(List<GoodsSpecBean> goodsSpecList) {
        this.goodsSpecList = goodsSpecList;
    }

    public void setServiceSupportTypeName(String serviceSupportTypeName) {
        this.serviceSupportTypeName = serviceSupportTypeName;
    }

    public void setcRule(String cRule) {
        this.cRule = cRule;
    }
}
