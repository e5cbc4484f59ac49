/*
 * Pairs a title string with a boolean flag named type, and the flag reads false until setType is
 * called.
 */
package com.velsabex.qichetong.model.community;

public class AppointmentIntervalTitleBean {

    private String title;
    private boolean type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
