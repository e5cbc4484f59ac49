/*
 * Holds a cityCode and a cityName with a selected flag that starts false. Each instance has its
 * own flag, so any rule allowing only one selection across a list must be kept by the caller.
 */
package com.velsabex.qichetong.model.homepage.insurancetrial;

public class BiHuCityBean {

    private String cityCode;
    private String cityName;
    private boolean selected;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
