package com.velsabex.qichetong.model;

public class AllinfoBean {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
