/*
 * Holds one row of eight text values with plain getters and setters; nothing is parsed, checked or
 * derived, so every field stays null until its setter runs and then holds whatever text the caller
 * passed.
 */
package com.velsabex.qichetong.model.mine.achievement;

public class AchievementTuiGuangBean {

    private String title;
    private String num;
    private String guiGe;
    /**
     * dingDanPrice, jiangLiPrice and dingDanDate are Strings, so any arithmetic or date comparison
     * needs parsing by the caller, and text that cannot be parsed is stored without complaint.
     */
    private String dingDanPrice;
    private String jiangLiPrice;
    /**
     * The accessors for this field and cStatus keep the lowercase c right after get and set, so
     * each accessor name still matches its field name letter for letter.
     */
    private String cSettleStatus;
    private String cStatus;
    private String dingDanDate;

    public String getcSettleStatus() {
        return cSettleStatus;
    }

    public void setcSettleStatus(String cSettleStatus) {
        this.cSettleStatus = cSettleStatus;
    }

    public String getcStatus() {
        return cStatus;
    }

    public void setcStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGuiGe() {
        return guiGe;
    }

    public void setGuiGe(String guiGe) {
        this.guiGe = guiGe;
    }

    public String getDingDanPrice() {
        return dingDanPrice;
    }

    public void setDingDanPrice(String dingDanPrice) {
        this.dingDanPrice = dingDanPrice;
    }

    public String getJiangLiPrice() {
        return jiangLiPrice;
    }

    public void setJiangLiPrice(String jiangLiPrice) {
        this.jiangLiPrice = jiangLiPrice;
    }

    public String getDingDanDate() {
        return dingDanDate;
    }

    public void setDingDanDate(String dingDanDate) {
        this.dingDanDate = dingDanDate;
    }
}
