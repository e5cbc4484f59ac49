/*
 * Holds a single title string.
 */
package com.velsabex.qichetong.model;

public class MorenBean {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
