/*
 * Holds one report history entry: address, car number, date, money amount, status code and status
 * name, and an erpKey.
 */
package com.velsabex.qichetong.model.homepage.report;

public class ReportHistoryBean {

    private String address;
    private String carNumber;
    private String date;
    /**
     * Unlike most amounts in these beans, money is a double, so it reads as 0.0 when unset, and
     * summing values such as 0.1 and 0.2 gives binary floating-point results.
     */
    private double money;
    /**
     * Status and status name are set separately, and the class does not map one to the other.
     */
    private String status;
    private String statusName;
    private String erpKey;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setErpKey(String erpKey) {
        this.erpKey = erpKey;
    }
}
