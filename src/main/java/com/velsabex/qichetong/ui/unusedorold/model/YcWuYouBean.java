/*
 * Holds one record of seventeen string fields, each with a setter. The first eleven fields, from
 * buytips through type, also have getters; cost, createtime, followers, getway, stored_value and
 * updatetime can be set but not read back through this class. Nothing is parsed or validated, so
 * times, prices and limits all stay as the text they were given.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class YcWuYouBean {

    private String buytips;
    private String code;
    /**
     * Stored as text alongside starttime; nothing checks that the end comes after the start or
     * that either is a valid time.
     */
    private String endtime;
    private String erpkey;
    private String explanation;
    private String grage;
    /**
     * A string rather than a number, so any comparison against a count must parse it first.
     */
    private String limit;
    private String name;
    /**
     * Price, cost and stored_value are separate strings with no relation enforced between them.
     */
    private String price;
    private String starttime;
    private String type;
    private String cost;
    private String createtime;
    private String followers;
    private String getway;
    /**
     * Set-only here, like cost and followers; its value is kept but never returned by this class.
     */
    private String stored_value;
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

    public String getGrage() {
        return grage;
    }

    public void setGrage(String grage) {
        this.grage = grage;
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

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setGetway(String getway) {
        this.getway = getway;
    }

    public void setStored_value(String stored_value) {
        this.stored_value = stored_value;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
