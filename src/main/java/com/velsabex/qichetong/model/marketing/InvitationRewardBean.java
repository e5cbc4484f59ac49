/*
 * Plain holder for one entry with a date, a title and a type, all kept as strings and reached only
 * through their getters and setters.
 */
package com.velsabex.qichetong.model.marketing;

public class InvitationRewardBean {

    private String date;
    private String title;
    /**
     * A string, so callers must compare it with equals, not ==.
     */
    private String type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
