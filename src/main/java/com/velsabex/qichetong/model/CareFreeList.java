/*
 * Holds data for a goods entry and its spec, all as Strings: ids, names, description, image, price
 * and info texts. goods_info and spec_info have setters only, so they cannot be read back through
 * accessors.
 */
package com.velsabex.qichetong.model;

public class CareFreeList {

    private String goods_desc;
    private String goods_id;
    private String goods_img;
    private String goods_name;
    /**
     * price is text, so parse it before computing totals.
     */
    private String price;
    /**
     * spec_id and spec_name describe the chosen spec of the goods named by goods_id.
     */
    private String spec_id;
    private String spec_name;
    private String goods_info;
    private String spec_info;

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setGoods_info(String goods_info) {
        this.goods_info = goods_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }
}
