/*
 * Carries three Strings, content, title and url, each with a plain getter and setter. Nothing is
 * validated, so url may hold any text or null.
 */
package com.velsabex.qichetong.model.community;

public class MyAppointmentGuiHaoBean {

    private String content;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
