/*
 * Holds a coupon action's name, description and image URL. It declares no setters or constructor,
 * so the fields are filled only by code that writes private fields directly.
 */
package com.velsabex.qichetong.model.homepage.main;

public class CouponActionBean {

    private String desc;
    private String imgUrl;
    private String name;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
