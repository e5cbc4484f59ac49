/*
 * Carries a list of CarExamineProjectBean items together with six String descriptors: brand,
 * carmodel, mileage, number, numberDate and series. Only the list has a getter, so the descriptors
 * can be set but not read back through this class.
 */
package com.velsabex.qichetong.model.homepage.health;

import java.util.List;

public class CarExamineBean {

    /**
     * The list is stored by reference, so setCarExamineProjectBeanList keeps the caller's list and
     * later edits to it show here.
     */
    private List<CarExamineProjectBean> carExamineProjectBeanList;
    private String brand;
    private String carmodel;
    /**
     * mileage is text rather than a number, and no parsing or range check happens here.
     */
    private String mileage;
    private String number;
    private String numberDate;
    private String series;

    public List<CarExamineProjectBean> getCarExamineProjectBeanList() {
        return carExamineProjectBeanList;
    }

    public void setCarExamineProjectBeanList(List<CarExamineProjectBean> carExamineProjectBeanList) {
        this.carExamineProjectBeanList = carExamineProjectBeanList;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberDate(String numberDate) {
        this.numberDate = numberDate;
    }

    public void setSeries(String series) {
        this.series = series;
    }
}
