package com.velsabex.qichetong.model.community;

public class AppointmentLiuChengBean {

    private int picUrl;
    private String title;
    private String content;

    public AppointmentLiuChengBean(int picUrl, String title, String content) {
        this.picUrl = picUrl;
        this.title = title;
        this.content = content;
    }

    public int getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
