package com.velsabex.qichetong.model.mine.coupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CouponDuiHuanBean extends MultiItemEntity {

    private String cardType;
    private String date;
    private String name;
    private String price;
    private String shuLiang;
    private String zheKou;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShuLiang() {
        return shuLiang;
    }

    public void setShuLiang(String shuLiang) {
        this.shuLiang = shuLiang;
    }

    public void setZheKou(String zheKou) {
        this.zheKou = zheKou;
    }
}
