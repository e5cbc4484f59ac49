/*
 * Holds one car model entry as plain mutable fields, each with a getter and a setter. It
 * implements Serializable, and every field is a String or a primitive, so a whole instance can go
 * through Java serialization without extra work.
 */
package com.velsabex.qichetong.model.homepage.insured;

import java.io.Serializable;

public class InsuredCarModelBean implements Serializable {

    private String jyModelCode;
    private String modelName;
    private String modelNum;
    /**
     * paiLiang is a double that reads 0.0 until it is set. The price field beside it is kept as
     * text, so any arithmetic on price needs parsing first.
     */
    private double paiLiang;
    private String price;
    private int seat;
    private String year;
    /**
     * Read through isType, so bean tools see a boolean property named type. It stays false until
     * setType is called.
     */
    private boolean type;

    public String getJyModelCode() {
        return jyModelCode;
    }

    public void setJyModelCode(String jyModelCode) {
        this.jyModelCode = jyModelCode;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public double getPaiLiang() {
        return paiLiang;
    }

    public void setPaiLiang(double paiLiang) {
        this.paiLiang = paiLiang;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSeat() {
        return seat;
    }

    public void setSeat(int seat) {
        this.seat = seat;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
