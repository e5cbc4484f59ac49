/*
 * Groups a timeType string with a list of TimeBean slots. The outer class and TimeBean are both
 * Serializable, so the whole structure can pass through Java serialization, provided the list
 * implementation is itself serializable.
 */
package com.velsabex.qichetong.model.community;

import java.io.Serializable;
import java.util.List;

public class AppointmentTimeBean implements Serializable {

    private String timeType;
    private List<TimeBean> shiDuan;

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public List<TimeBean> getShiDuan() {
        return shiDuan;
    }

    public void setShiDuan(List<TimeBean> shiDuan) {
        this.shiDuan = shiDuan;
    }

    /**
     * One slot: timeslot text, an int status that defaults to 0, and a click flag that defaults to
     * false and changes independently of status.
     */
    public static class TimeBean implements Serializable {

        private String timeslot;
        private int status;
        private boolean click;

        public String getTimeslot() {
            return timeslot;
        }

        public void setTimeslot(String timeslot) {
            this.timeslot = timeslot;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
