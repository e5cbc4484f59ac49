/*
 * Groups a brand key and name with the CarModelBean list beneath it; the list is stored and
 * returned as the same instance, null until set.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class CarBrandInfoBean {
    private String berpkey;//品牌编号
    private String bname;//品牌名称
    private List<CarModelBean> carModelBeanList; //品牌下车型

    public String getBerpkey() {
        return berpkey;
    }

    public void setBerpkey(String berpkey) {
        this.berpkey = berpkey;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public List<CarModelBean> getCarModelBeanList() {
        return carModelBeanList;
    }

    public void setCarModelBeanList(List<CarModelBean> carModelBeanList) {
        this.carModelBeanList = carModelBeanList;
    }

}
