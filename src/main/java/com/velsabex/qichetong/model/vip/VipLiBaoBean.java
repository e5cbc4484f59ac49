/*
 * Describes one VIP gift-package entry through six string fields with plain accessors; the yes/no
 * flags are strings too, so nothing here turns them into booleans.
 */
package com.velsabex.qichetong.model.vip;

/**
 * vip礼包
 */
public class VipLiBaoBean {
    /**
     * "activeKey":"top",
     * "activeName":"钻石会员专属礼包",
     * "activeDesc":"尊享商城全场95折+保养迎宾礼1份(会员期间仅享受一次)",
     * "isReceived":"true",
     * "canGet":"false",
     * "validDate":"2019年1月更新"
     */
    private String activeKey;
    private String activeName;
    private String activeDesc;
    /**
     * Holds the text "true" or "false" as in the sample; test it with "true".equals(...) rather
     * than expecting a boolean, which also copes with null.
     */
    private String isReceived;
    /**
     * Uses the same string form as isReceived; the sample pairs isReceived "true" with canGet
     * "false", so the two flags are set independently.
     */
    private String canGet;
    /**
     * Free text as in the sample, not a parsed date.
     */
    private String validDate;

    public String getActiveKey() {
        return activeKey;
    }

    public void setActiveKey(String activeKey) {
        this.activeKey = activeKey;
    }

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getIsReceived() {
        return isReceived;
    }

    public void setIsReceived(String isReceived) {
        this.isReceived = isReceived;
    }

    public String getCanGet() {
        return canGet;
    }

    public void setCanGet(String canGet) {
        this.canGet = canGet;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }
}
