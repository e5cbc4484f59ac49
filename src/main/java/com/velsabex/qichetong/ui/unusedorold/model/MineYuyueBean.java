/*
 * Holds one appointment record as twenty-six string fields, with no logic, checks or conversions.
 * The first ten fields have both a getter and a setter. The remaining sixteen, from
 * appointmentdate to vin, have setters only, so values written to them cannot be read back through
 * this class.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class MineYuyueBean {

    /**
     * appointmenttime and appointmentdate are separate fields, each set independently; nothing
     * here combines or checks them.
     */
    private String appointmenttime;
    private String content;
    /**
     * discount, number and the mileage and date fields are plain Strings, so callers must parse
     * them themselves if they need numbers or dates.
     */
    private String discount;
    private String employeemobile;
    private String employeename;
    private String erpkey;
    private String number;
    private String shopname;
    private String type;
    private String updatetime;
    /**
     * From this field on, each field has only a setter.
     */
    private String appointmentdate;
    private String createtime;
    /**
     * deleted and status are Strings as well, not booleans or enums; any value passed to the
     * setter is stored as is.
     */
    private String deleted;
    private String employeeerpkey;
    private String enterpriseid;
    /**
     * imgs is a single String, not a list.
     */
    private String imgs;
    private String lastdate;
    private String lastmileage;
    private String logicid;
    private String membererpkey;
    private String mobile;
    private String shoperpkey;
    private String status;
    private String video;
    private String videoimg;
    private String vin;

    public String getAppointmenttime() {
        return appointmenttime;
    }

    public void setAppointmenttime(String appointmenttime) {
        this.appointmenttime = appointmenttime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getEmployeemobile() {
        return employeemobile;
    }

    public void setEmployeemobile(String employeemobile) {
        this.employeemobile = employeemobile;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Each setter below stores its argument unchanged, null included, and has no matching getter.
     */
    public void setAppointmentdate(String appointmentdate) {
        this.appointmentdate = appointmentdate;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setEmployeeerpkey(String employeeerpkey) {
        this.employeeerpkey = employeeerpkey;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public void setLastmileage(String lastmileage) {
        this.lastmileage = lastmileage;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public void setMembererpkey(String membererpkey) {
        this.membererpkey = membererpkey;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setShoperpkey(String shoperpkey) {
        this.shoperpkey = shoperpkey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
