/*
 * Holds one time slot as four Strings; maxTime and minTime are plain text, so checking that one is
 * not earlier than the other, or comparing them at all, has to parse them in calling code.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

public class AppointmentTimeBean {

    private String logicid;
    private String maxTime;
    private String minTime;
    private String timeSlot;

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public String getMinTime() {
        return minTime;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }
}
