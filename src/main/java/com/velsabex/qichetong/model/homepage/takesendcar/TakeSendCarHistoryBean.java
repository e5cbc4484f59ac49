/*
 * Holds one record of six String properties and an int id, read and written through plain getters
 * and setters. id is a primitive int and starts at 0, so an unset id cannot be told apart from a
 * real id of 0, while the String fields start as null.
 */
package com.velsabex.qichetong.model.homepage.takesendcar;

public class TakeSendCarHistoryBean {

    /**
     * appointmentTime and appointmentType are text; parsing them or matching them against fixed
     * values happens outside this class.
     */
    private String appointmentTime;
    private String appointmentType;
    private String endAddress;
    private int id;
    private String number;
    private String orderStauts;
    private String startAddress;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderStauts() {
        return orderStauts;
    }

    public void setOrderStauts(String orderStauts) {
        this.orderStauts = orderStauts;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }
}
