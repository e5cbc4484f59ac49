/*
 * Holds one entry with a status and a time, both strings.
 */
package com.velsabex.qichetong.model.mine.order;

public class ExpressBean {

    private String status;
    /**
     * Free text; no time format is checked here.
     */
    private String time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
