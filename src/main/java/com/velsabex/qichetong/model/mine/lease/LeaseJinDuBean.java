/*
 * Holds one entry with a date, a passFlag and a title, all strings, set and read through plain
 * accessors.
 */
package com.velsabex.qichetong.model.mine.lease;

public class LeaseJinDuBean {

    private String date;
    /**
     * A string rather than a boolean, so callers check its text with equals; it is null until set.
     */
    private String passFlag;
    private String title;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPassFlag() {
        return passFlag;
    }

    public void setPassFlag(String passFlag) {
        this.passFlag = passFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
