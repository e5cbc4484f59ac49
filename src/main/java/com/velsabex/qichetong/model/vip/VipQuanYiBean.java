/*
 * Holds one entry's id, title, picUrl, levelName, cinterestsName and cinterestsDesc, each a String
 * with a getter and setter and no checks.
 */
package com.velsabex.qichetong.model.vip;

public class VipQuanYiBean {

    private String cinterestsDesc;
    private String cinterestsName;
    /**
     * id is a String, so compare it with equals, not ==.
     */
    private String id;
    /**
     * Entries reach a grade through VipGradeBannerBean's vipQuanYiList. levelName is separate text
     * that this class never checks against that grade's name.
     */
    private String levelName;
    private String picUrl;
    private String title;

    public String getCinterestsDesc() {
        return cinterestsDesc;
    }

    public void setCinterestsDesc(String cinterestsDesc) {
        this.cinterestsDesc = cinterestsDesc;
    }

    public String getCinterestsName() {
        return cinterestsName;
    }

    public void setCinterestsName(String cinterestsName) {
        this.cinterestsName = cinterestsName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
