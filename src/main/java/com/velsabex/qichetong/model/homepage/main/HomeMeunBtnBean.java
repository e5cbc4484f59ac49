/*
 * Carries one menu button: an id, a name, a login-check int, an image URL and three int resource
 * ids. It is built either empty or through a four-argument constructor, and changed afterwards
 * through plain setters.
 */
package com.velsabex.qichetong.model.homepage.main;

import java.io.Serializable;

/**
 * 首页菜单按钮数据对象
 */

public class HomeMeunBtnBean implements Serializable {

    private String imgUrl;
    private String id;
    // 按钮图片资源ID
    private int imageSrc;
    /**
     * activityScr is filled only through its setter, because neither constructor assigns it.
     */
    private int activityScr;
    // 按钮名称
    private String name;
    // 登录验证（0:不需要登录 1:需要登录）
    private int verification;
    //按钮图标资源ID
    private int iconSrc;

    /**
     * Declaring the four-argument constructor removes Java's implicit default constructor, so this
     * explicit one keeps new HomeMeunBtnBean() compiling. It leaves every field at its default
     * value.
     */
    public HomeMeunBtnBean(){
        super();
    }

    /**
     * Fills only id, imageSrc, name and verification. imgUrl stays null, and activityScr and
     * iconSrc stay 0 until they are set. For example, new HomeMeunBtnBean("1", r, "Scan", 1) gives
     * verification 1 and iconSrc 0.
     */
    public HomeMeunBtnBean(String id, int imageSrc, String name, int verification) {
        this.id = id;
        this.imageSrc = imageSrc;
        this.name = name;
        this.verification = verification;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getActivityScr() {
        return activityScr;
    }

    public void setActivityScr(int activityScr) {
        this.activityScr = activityScr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVerification() {
        return verification;
    }

    public void setVerification(int verification) {
        this.verification = verification;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
    }
}
