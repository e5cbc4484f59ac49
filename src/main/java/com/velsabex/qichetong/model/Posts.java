/*
 * Pairs a key with a name, both strings stored and returned as given by plain accessors, null
 * until set.
 */
package com.velsabex.qichetong.model;

public class Posts {
    private String erpkey;
    private String name;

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
}
