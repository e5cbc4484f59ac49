/*
 * Holds a brand name, its erpkey and its logo as Strings. createtime and updatetime have setters
 * but no getters.
 */
package com.velsabex.qichetong.model;

public class NewCarBrandBean {

    private String brand;
    private String erpkey;
    private String createtime;
    /**
     * logo is kept as text, so any loading is up to the caller.
     */
    private String logo;
    private String updatetime;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
