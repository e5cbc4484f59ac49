/*
 * Holds data for an item as text fields: name, price, code, type, limit, starttime and endtime,
 * purchase tips, an explanation, and the ifshow and ishot flags. Every value is a String, so
 * callers must parse any number, flag or time before using it.
 */
package com.velsabex.qichetong.model;

public class BYwyBean {

    private String buytips;
    private String code;
    private String endtime;
    private String erpkey;
    private String explanation;
    private String getway;
    /**
     * ifshow and ishot are Strings rather than booleans, and nothing here checks what values they
     * hold.
     */
    private String ifshow;
    private String ishot;
    private String limit;
    private String name;
    /**
     * price is kept as text, so convert it before doing arithmetic on it.
     */
    private String price;
    private String starttime;
    private String type;
    /**
     * createtime, desc2 and updatetime can be set but have no getters, so nothing reads them
     * through this class.
     */
    private String createtime;
    private String desc2;
    private String updatetime;

    public String getBuytips() {
        return buytips;
    }

    public void setBuytips(String buytips) {
        this.buytips = buytips;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getGetway() {
        return getway;
    }

    public void setGetway(String getway) {
        this.getway = getway;
    }

    public String getIfshow() {
        return ifshow;
    }

    public void setIfshow(String ifshow) {
        this.ifshow = ifshow;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
