/*
 * Holds five String properties: logicid, maxtime and mintime can be set and read, while discount
 * and timeslot are declared with setters only. discount is text, so using it in a calculation
 * needs parsing first.
 */
package com.velsabex.qichetong.model.homepage.upkeepappointment;

public class ShiduanBean {

    private String logicid;
    private String maxtime;
    private String mintime;
    private String discount;
    private String timeslot;

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public String getMaxtime() {
        return maxtime;
    }

    public void setMaxtime(String maxtime) {
        this.maxtime = maxtime;
    }

    public String getMintime() {
        return mintime;
    }

    public void setMintime(String mintime) {
        this.mintime = mintime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }
}
