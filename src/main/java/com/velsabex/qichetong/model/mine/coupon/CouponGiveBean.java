/*
 * Holds one car entry with a brand, a model, a number and a carErpkey, all strings, set and read
 * through plain accessors.
 */
package com.velsabex.qichetong.model.mine.coupon;

public class CouponGiveBean {

    private String brand;
    /**
     * An opaque key string; nothing here checks its form.
     */
    private String carErpkey;
    private String model;
    private String number;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Stored as given, with no format check.
     */
    public void setNumber(String number) {
        this.number = number;
    }
}
