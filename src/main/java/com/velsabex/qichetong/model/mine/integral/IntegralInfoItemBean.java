/*
 * Holds one entry with an int score, a time string, a title string and an int type, set and read
 * through plain accessors.
 */
package com.velsabex.qichetong.model.mine.integral;

public class IntegralInfoItemBean {

    /**
     * A primitive int, so an unset score reads as 0.
     */
    private int score;
    private String time;
    private String title;
    /**
     * Also an int defaulting to 0, so an entry whose type was never set looks the same as one set
     * to 0.
     */
    private int type;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
