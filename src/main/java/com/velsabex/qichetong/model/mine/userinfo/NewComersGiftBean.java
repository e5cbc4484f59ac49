/*
 * Holds one gift entry's date, description, name and price as strings, with plain accessors and no
 * checks.
 */
package com.velsabex.qichetong.model.mine.userinfo;

public class NewComersGiftBean {

    private String date;
    private String desc;
    private String name;
    private String price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * price is text, so any arithmetic or comparison needs parsing, and null passes through.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
