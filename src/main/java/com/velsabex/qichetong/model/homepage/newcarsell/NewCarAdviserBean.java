/*
 * Holds one sales-adviser record as plain strings: identity keys, contact details, status,
 * ordering and shop key. Each accessor reads or writes a single field without checks, so every
 * value, including the status and type codes, stays exactly as supplied and is null until set.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

import java.io.Serializable;

/**
 *  销售顾问
 */
public class NewCarAdviserBean implements Serializable {
    /**
     * erpkey, personErpkey and userId are three separate identifiers, and nothing here links them,
     * so a caller must pass whichever one the receiving code expects.
     */
    private String erpkey;//用户key
    private String name;//姓名
    private String img;//头像
    private String mobile;//电话
    private String personErpkey;//人员key
    private String email;//email
    private String personUser;
    private String userId;//用户id
    /**
     * A string code, so callers compare it with equals.
     */
    private String adviserStatus;//状态
    /**
     * A String rather than a boolean, and its accessors getIsUpdate and setIsUpdate give the bean
     * property the name isUpdate rather than update.
     */
    private String isUpdate;
    /**
     * Held as text, so sorting advisers by it without parsing compares characters; for example
     * "10" sorts before "9".
     */
    private String scheduleOrder;
    /**
     * 914：销售顾问
     */
    private String type;
    private String shopErpkey;

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPersonErpkey() {
        return personErpkey;
    }

    public void setPersonErpkey(String personErpkey) {
        this.personErpkey = personErpkey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPersonUser() {
        return personUser;
    }

    public void setPersonUser(String personUser) {
        this.personUser = personUser;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdviserStatus() {
        return adviserStatus;
    }

    public void setAdviserStatus(String adviserStatus) {
        this.adviserStatus = adviserStatus;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getScheduleOrder() {
        return scheduleOrder;
    }

    public void setScheduleOrder(String scheduleOrder) {
        this.scheduleOrder = scheduleOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }
}
