/*
 * Holds one adviser record: employee and shop keys, image, introduction, mobile, name, post and
 * shop names, a car key and a number. Most fields use snake_case names, and their accessors keep
 * the underscores (getEmployee_erpkey), so accessor-based and field-based property names both keep
 * the snake_case form.
 */
package com.velsabex.qichetong.model.mine.main;

public class MeAdvisersBean {

    /**
     * Accessors carry the underscore as well, so renaming the field or its getter changes the
     * property name that tools derive from it.
     */
    private String employee_erpkey;
    private String img;
    private String introduce;
    /**
     * Stored as given, with no format check.
     */
    private String mobile;
    private String name;
    private String post_name;
    private String shop_name;
    /**
     * Named in camelCase, unlike the snake_case shop_erpkey beside it, so the key styles differ
     * within one object.
     */
    private String carErpkey;
    private String number;
    private String shop_erpkey;

    public String getEmployee_erpkey() {
        return employee_erpkey;
    }

    public void setEmployee_erpkey(String employee_erpkey) {
        this.employee_erpkey = employee_erpkey;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost_name() {
        return post_name;
    }

    public void setPost_name(String post_name) {
        this.post_name = post_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShop_erpkey(String shop_erpkey) {
        this.shop_erpkey = shop_erpkey;
    }
}
