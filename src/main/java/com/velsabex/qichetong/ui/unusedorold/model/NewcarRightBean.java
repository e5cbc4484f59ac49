/*
 * Plain holder for one item record: all twelve string fields have setters, while getters read back
 * only the name, image and the two price bounds. Values are stored exactly as passed, with no
 * parsing or checks, so callers must convert prices themselves.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class NewcarRightBean {

    private String brand_erpkey;
    private String createtime;
    /**
     * The two enquiry prices are separate strings, with nothing tying them to each other or to
     * pricemin and pricemax.
     */
    private String enquiry_price1;
    private String enquiry_price2;
    private String erpkey;
    private String img;
    private String introduce;
    private String name;
    /**
     * Both bounds stay text; getPricemin and getPricemax return them unchanged, including null if
     * never set.
     */
    private String pricemax;
    private String pricemin;
    /**
     * Free text; nothing here restricts which values it may hold.
     */
    private String type;
    private String updatetime;

    public void setBrand_erpkey(String brand_erpkey) {
        this.brand_erpkey = brand_erpkey;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEnquiry_price1(String enquiry_price1) {
        this.enquiry_price1 = enquiry_price1;
    }

    public void setEnquiry_price2(String enquiry_price2) {
        this.enquiry_price2 = enquiry_price2;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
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

    public void setType(String type) {
        this.type = type;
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

    public String getPricemin() {
        return pricemin;
    }

    public String getPricemax() {
        return pricemax;
    }
}
