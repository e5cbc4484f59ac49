/*
 * Holds one record as eight String properties, each read and written through a plain getter and
 * setter pair with no checks or conversion. Every field starts as null until its setter runs, and
 * a setter stores whatever reference it is given, null included, so code reading any getter must
 * be ready for null.
 */
package com.velsabex.qichetong.model.homepage.roadside;

public class FastHelpHistoryBean {

    /**
     * All fields are Strings, including createtime and status, so any ordering by time or matching
     * on status has to parse or compare the text in calling code.
     */
    private String address;
    private String createtime;
    private String rescueCarCode;
    private String rescueCarMobile;
    private String rescueCarNumber;
    private String status;
    private String truename;
    private String userNumber;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRescueCarCode() {
        return rescueCarCode;
    }

    public void setRescueCarCode(String rescueCarCode) {
        this.rescueCarCode = rescueCarCode;
    }

    public String getRescueCarMobile() {
        return rescueCarMobile;
    }

    public void setRescueCarMobile(String rescueCarMobile) {
        this.rescueCarMobile = rescueCarMobile;
    }

    public String getRescueCarNumber() {
        return rescueCarNumber;
    }

    public void setRescueCarNumber(String rescueCarNumber) {
        this.rescueCarNumber = rescueCarNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }
}
