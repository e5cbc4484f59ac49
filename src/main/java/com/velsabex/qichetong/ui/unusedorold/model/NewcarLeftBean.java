/*
 * Plain string holder for one entry with a brand, logo, key and two time strings; setters fill
 * every field, while getters read back only brand and logo.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class NewcarLeftBean {

    private String brand;
    private String createtime;
    private String erpkey;
    /**
     * Stored and returned as given, with no format check; null until setLogo is called.
     */
    private String logo;
    private String updatetime;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getBrand() {
        return brand;
    }

    public String getLogo() {
        return logo;
    }
}
