/*
 * Plain holder for one entry made of a content string, a head string and a time string, each read
 * and written through a matching getter and setter.
 */
package com.velsabex.qichetong.model.marketing;

public class CarouselBean {

    private String content;
    private String head;
    /**
     * The time is stored as free text, so no date format is checked here.
     */
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
