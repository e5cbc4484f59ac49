/*
 * A shop record separate from ShopBean, with erpkey, name, address, img, lat, lng, shop_desc, a
 * deleted String and a selected flag. Unlike ShopBean it is not Serializable and has no distance.
 */
package com.velsabex.qichetong.model.publicmodule.shop;

public class Shops {

    private String erpkey;
    private String name;
    private String address;
    /**
     * deleted is text, not a boolean, so it keeps whatever was set, null included; test it by
     * comparing strings.
     */
    private String deleted;
    private String img;
    private String lat;
    private String lng;
    private boolean selected;
    private String shop_desc;

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }
}
