/*
 * Holds a name and a key as two Strings. Both are null until set and accept any value.
 */
package com.velsabex.qichetong.model.publicmodule.city;

public class CarNumberProvinceBean {

    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
