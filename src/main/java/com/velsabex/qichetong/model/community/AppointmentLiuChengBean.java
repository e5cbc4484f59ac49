/*
 * Holds an int picRes, a title and a content string. All three are set only by the constructor and
 * read through getters, so they stay fixed after construction.
 */
package com.velsabex.qichetong.model.community;

public class AppointmentLiuChengBean {

    private int picRes;
    private String title;
    private String content;

    public AppointmentLiuChengBean(int picRes, String title, String content) {
        this.picRes = picRes;
        this.title = title;
        this.content = content;
    }

    public int getPicRes() {
        return picRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
