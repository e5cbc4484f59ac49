package com.velsabex.qichetong.model;

public class MorenBean {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
