/*
 * Holds one slot as Strings for maxTime, minTime, status, timeSlot and logicid, plus an int
 * slotNum. slotNum starts at 0 when unset, so a count of 0 from data and a missing value look the
 * same; status is text, so matching it against fixed values must use equals rather than ==, which
 * compares references.
 */
package com.velsabex.qichetong.model.homepage.washcarbeauty;

public class WashCarSlotTimeBean {

    private String maxTime;
    private String minTime;
    private int slotNum;
    private String status;
    private String timeSlot;
    private String logicid;

    public String getMaxTime() {
        return maxTime;
    }

    public String getMinTime() {
        return minTime;
    }

    public int getSlotNum() {
        return slotNum;
    }

    public void setSlotNum(int slotNum) {
        this.slotNum = slotNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }
}
