/*
 * Holds one message with content, id, image URL, read state, time, title and an addition string,
 * set and read through plain accessors.
 */
package com.velsabex.qichetong.model.mine.mes;

public class MyMessBean {

    private String content;
    private String id;
    private String imgUrl;
    /**
     * A string, not a boolean, so the read state is tested by comparing its text with equals.
     */
    private String isRead;
    private String time;
    private String title;
    /**
     * A separate string that setting any other field leaves unchanged.
     */
    private String addition;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored string unchanged; null means no URL was set.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }
}
