/*
 * Holds one record of scalar values, numbers as int and double and text as String, with a group of
 * setters followed by a matching group of getters and no logic between storing and reading.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

/**
 * 旧车
 */
public class ModelOld{

    /**
     * The int fields default to 0 and the String fields to null, so an unset numeric field cannot
     * be told apart from one set to 0.
     */
    private int id;
    private String erpkey;
    private String name;
    private int mileage;
    private int age;
    /**
     * Prices are binary doubles, so decimal amounts are approximate: setting 0.1 and adding 0.2
     * yields 0.30000000000000004, not 0.3.
     */
    private double shop_price;
    private double down_price;
    private String imgs;
    private String introduce;
    private String specification;
    private String aftersales;
    private int shop_id;
    private int amount;
    /**
     * createtime and updatetime are 32-bit ints, so no value above 2147483647 can be stored in
     * them.
     */
    private int createtime;
    private int updatetime;
    private int deleted;

    /**
     * Setters store values without any range check, so a negative mileage or age is kept as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setShop_price(double shop_price) {
        this.shop_price = shop_price;
    }

    public void setDown_price(double down_price) {
        this.down_price = down_price;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setAftersales(String aftersales) {
        this.aftersales = aftersales;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Getters hand back primitives by value and Strings by reference; neither lets a caller alter
     * the stored field.
     */
    public int getId() {
        return id;
    }

    public String getErpkey() {
        return erpkey;
    }

    public String getName() {
        return name;
    }

    public int getMileage() {
        return mileage;
    }

    public int getAge() {
        return age;
    }

    public double getShop_price() {
        return shop_price;
    }

    public double getDown_price() {
        return down_price;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getSpecification() {
        return specification;
    }

    public String getAftersales() {
        return aftersales;
    }

    public int getShop_id() {
        return shop_id;
    }

    public int getAmount() {
        return amount;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public int getDeleted() {
        return deleted;
    }
}
