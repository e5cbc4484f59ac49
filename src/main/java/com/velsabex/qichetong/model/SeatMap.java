/*
 * Seat label with min and max bounds, all strings; as in DisplacementMap, the bounds need parsing
 * before numeric use, and nothing checks min against max.
 */
package com.velsabex.qichetong.model;

public class SeatMap {

    private String seat_name; //座位名称
    private String seat_min;   //座位小数值
    private String seat_max;   //座位大数值

    public String getSeat_name() {
        return seat_name;
    }

    public void setSeat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    public String getSeat_min() {
        return seat_min;
    }

    public void setSeat_min(String seat_min) {
        this.seat_min = seat_min;
    }

    public String getSeat_max() {
        return seat_max;
    }

    public void setSeat_max(String seat_max) {
        this.seat_max = seat_max;
    }
}
