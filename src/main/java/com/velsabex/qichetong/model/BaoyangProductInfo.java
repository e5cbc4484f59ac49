/*
 * Plain holder for one product entry: name, key, health, price and a price JSON text as strings,
 * plus a selection flag. Accessors pass values straight through without checks, so every string is
 * null until set.
 */
package com.velsabex.qichetong.model;

public class BaoyangProductInfo {
    private String name;
    private String erpkey;
    private String phealth;
    private String price;
    /**
     * Stored beside price as separate raw text; nothing here keeps the two in step.
     */
    private String pricejson;
    /**
     * False by default; changed only through setPisselect.
     */
    private boolean pisselect;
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

    public String getPhealth() {
        return phealth;
    }

    public void setPhealth(String phealth) {
        this.phealth = phealth;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricejson() {
        return pricejson;
    }

    public void setPricejson(String pricejson) {
        this.pricejson = pricejson;
    }

    public boolean isPisselect() {
        return pisselect;
    }

    public void setPisselect(boolean pisselect) {
        this.pisselect = pisselect;
    }
}
