/*
 * Holds three strings, ui, tags and viewtime, with pass-through accessors and a toString that
 * lists all three.
 */
package com.velsabex.qichetong.model;

public class Uitime {
    private String ui;
    private String tags;
    private String viewtime;

    public String getUi() {
        return ui;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getViewtime() {
        return viewtime;
    }

    public void setViewtime(String viewtime) {
        this.viewtime = viewtime;
    }

    /**
     * Wraps each field in single quotes; a null field prints as 'null', so ui "a" with nothing
     * else set gives Uitime{ui='a', tags='null', viewtime='null'}.
     */
    @Override
    public String toString() {
        return "Uitime{" +
                "ui='" + ui + '\'' +
                ", tags='" + tags + '\'' +
                ", viewtime='" + viewtime + '\'' +
                '}';
    }
}
