/*
 * Groups a name and a headChar with a list of CityBean, one level below ProvinceChooseBean.
 */
package com.velsabex.qichetong.model.publicmodule.city;

import java.util.List;

public class ProvinceBean {

    private String headChar;
    /**
     * Stored as passed, so later changes to the caller's list appear here. It is null until set.
     */
    private List<CityBean> cityList;
    private String name;

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
