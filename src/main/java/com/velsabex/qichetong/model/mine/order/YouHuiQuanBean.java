/*
 * Holds one item's date, name, price and scan code as text, plus a xuanze flag, and is
 * Serializable.
 */
package com.velsabex.qichetong.model.mine.order;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any field change alters the computed one and breaks reading
 * previously serialized instances.
 */
public class YouHuiQuanBean implements Serializable {

    private String date;
    private String name;
    private String price;
    private String scanCode;
    private boolean xuanze;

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

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * xuanze defaults to false on a new instance.
     */
    public boolean isXuanze() {
        return xuanze;
    }

    public void setXuanze(boolean xuanze) {
        this.xuanze = xuanze;
    }
}
