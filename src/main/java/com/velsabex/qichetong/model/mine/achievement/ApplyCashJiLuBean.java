/*
 * Plain holder for one entry with a date and a price, both strings.
 */
package com.velsabex.qichetong.model.mine.achievement;

public class ApplyCashJiLuBean {

    private String date;
    /**
     * Text, not a number; callers parse it before doing any arithmetic.
     */
    private String price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
