/*
 * Top of a three-level grouping: one headChar with a list of ProvinceBean, each of which holds its
 * own CityBean list. The list is stored as passed, not copied.
 */
package com.velsabex.qichetong.model.publicmodule.city;

import java.util.List;

public class ProvinceChooseBean {

    private String headChar;
    private List<ProvinceBean> provinceList;

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public List<ProvinceBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
    }
}
