/*
 * Carries one growth-level row as three strings that are never parsed, so a range like the sample
 * "-5000-0" reaches callers as text.
 */
package com.velsabex.qichetong.model.vip;

/**
 * 成长值等级详情
 */
public class VipGrowJieShaoBean {
    /**
     * dengJi : 1级
     * quanYi : 1
     * tiaojian : -5000-0
     */

    private String dengJi;
    private String quanYi;
    /**
     * Splitting the sample value on '-' gives an empty first part and three pieces in all, because
     * of the leading minus.
     */
    private String tiaojian;

    public String getDengJi() {
        return dengJi;
    }

    public void setDengJi(String dengJi) {
        this.dengJi = dengJi;
    }

    public String getTiaojian() {
        return tiaojian;
    }

    public void setTiaojian(String tiaojian) {
        this.tiaojian = tiaojian;
    }

    public String getQuanYi() {
        return quanYi;
    }

    public void setQuanYi(String quanYi) {
        this.quanYi = quanYi;
    }

}
