/*
 * Plain data holder for one item: key, name, grade, price, health, tag text and partner as
 * strings, an int hasProduct, a selection flag and a nested list of BaoyangProductInfo entries.
 * Every getter and setter reads or writes its field directly with no checks, defaults or copies.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class BaoyangInfoBean {

    private  String erpkey;
    private String name;
    private String grade;
    private String gradename;
    /**
     * Kept as an int, unlike the boolean isselect, so any integer the setter receives is stored as
     * is.
     */
    private int hasProduct;
    /**
     * Price stays a String, so arithmetic on it needs parsing by the caller first.
     */
    private String price;
    private String health;
    private String biaoqian;
    /**
     * False for a new instance; read through isselect() and written through setIsselect.
     */
    private boolean isselect;
    /**
     * Null until setBaoyangProductInfoList runs; the setter keeps the caller's own list, so later
     * changes made through either reference are shared.
     */
    private List<BaoyangProductInfo> baoyangProductInfoList;
    private String partner;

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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGradename() {
        return gradename;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setGradename(String gradename) {
        this.gradename = gradename;
    }

    public int getHasProduct() {
        return hasProduct;
    }

    public void setHasProduct(int hasProduct) {
        this.hasProduct = hasProduct;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHealth() {
        return health;
    }

    public boolean isselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public List<BaoyangProductInfo> getBaoyangProductInfoList() {
        return baoyangProductInfoList;
    }

    public void setBaoyangProductInfoList(List<BaoyangProductInfo> baoyangProductInfoList) {
        this.baoyangProductInfoList = baoyangProductInfoList;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }
}
