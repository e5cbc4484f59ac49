/*
 * Holds five text values for one record with direct getters and setters; no field is parsed or
 * validated, and each reads null until set.
 */
package com.velsabex.qichetong.model.mine.achievement;

public class CashJiLuBean {

    private String applyDate;
    /**
     * price and geShui are Strings, so callers must parse them before any arithmetic; nothing here
     * relates one value to another.
     */
    private String price;
    private String ruZhang;
    private String daoZhangDate;
    private String geShui;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getDaoZhangDate() {
        return daoZhangDate;
    }

    public void setDaoZhangDate(String daoZhangDate) {
        this.daoZhangDate = daoZhangDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRuZhang() {
        return ruZhang;
    }

    public void setRuZhang(String ruZhang) {
        this.ruZhang = ruZhang;
    }

    public String getGeShui() {
        return geShui;
    }

    public void setGeShui(String geShui) {
        this.geShui = geShui;
    }
}
