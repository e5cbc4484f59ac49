/*
 * Lowest level under CarModelBean: just a name and a key, both plain strings with pass-through
 * accessors.
 */
package com.velsabex.qichetong.model;

public class ChexingModel {
    private String mmname; //车型名称
    private String mmerpkey;  //车型编号

    public String getMmname() {
        return mmname;
    }

    public void setMmname(String mmname) {
        this.mmname = mmname;
    }

    public String getMmerpkey() {
        return mmerpkey;
    }

    public void setMmerpkey(String mmerpkey) {
        this.mmerpkey = mmerpkey;
    }
}
