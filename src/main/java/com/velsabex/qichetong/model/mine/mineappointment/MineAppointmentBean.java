/*
 * Holds one appointment record with its date, employee name, number, shop address and name, time
 * slot and type, all strings set and read through plain accessors.
 */
package com.velsabex.qichetong.model.mine.mineappointment;

public class MineAppointmentBean {

    /**
     * The date and timeSlot are separate strings; nothing here combines or checks them, so callers
     * join them for display or comparison.
     */
    private String appointmentDate;
    private String employeeName;
    private String number;
    private String shopAddress;
    private String shopName;
    private String timeSlot;
    /**
     * A string, matched with equals; it is null until set.
     */
    private String type;

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
