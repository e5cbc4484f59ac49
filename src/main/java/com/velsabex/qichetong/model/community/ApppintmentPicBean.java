/*
 * Holds a picture URL string and a title. Both can be changed through setters, are null until set,
 * and are not validated.
 */
package com.velsabex.qichetong.model.community;

public class ApppintmentPicBean {

    private String picUrl;
    private String title;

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
