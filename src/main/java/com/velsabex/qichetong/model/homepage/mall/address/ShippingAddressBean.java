/*
 * Holds one shipping address as strings: address text, key, mobile number, recipient name and id.
 * The bean is Serializable, so a chosen address can be passed whole between components that use
 * Java serialization.
 */
package com.velsabex.qichetong.model.homepage.mall.address;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {

    private String address;
    /**
     * The key and the id are two separate fields, and the class does not link one to the other.
     */
    private String key;
    private String mobile;
    private String name;
    private String id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
