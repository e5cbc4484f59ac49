/*
 * Holds one key and value pair plus an int type code, each with a getter and a setter. Until set,
 * type reads 0 and key and value read null.
 */
package com.velsabex.qichetong.model.homepage.insured;

public class InsuredXiaLaBean {

    private String key;
    private int type;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
