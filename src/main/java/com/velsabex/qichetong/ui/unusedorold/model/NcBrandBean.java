/*
 * Holds one brand record as plain strings, each filled through its own setter. The getters read
 * back the key, name, image, introduction and the two price bounds. No value is parsed or checked,
 * so prices stay text and any field never set reads back as null.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class NcBrandBean {

    private String erpkey;
    private String brand_erpkey;
    private String createtime;
    private String img;
    private String introduce;
    private String name;
    /**
     * Both price bounds are kept as text and nothing here compares them, so pricemin may exceed
     * pricemax or hold a non-numeric value.
     */
    private String pricemax;
    private String pricemin;
    private String updatetime;

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setBrand_erpkey(String brand_erpkey) {
        this.brand_erpkey = brand_erpkey;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPricemax(String pricemax) {
        this.pricemax = pricemax;
    }

    public void setPricemin(String pricemin) {
        this.pricemin = pricemin;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPricemin() {
        return pricemin;
    }

    public String getPricemax() {
        return pricemax;
    }
}
