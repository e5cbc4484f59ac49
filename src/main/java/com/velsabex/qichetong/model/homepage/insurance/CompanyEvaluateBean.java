/*
 * Serializable record holding inscompanyid, name, picture, remark and totalpoints as Strings, plus
 * an int id. Every field is a primitive or a String, so Java serialization covers the whole
 * object.
 */
package com.velsabex.qichetong.model.homepage.insurance;

import java.io.Serializable;

public class CompanyEvaluateBean implements Serializable {

    private String inscompanyid;
    private String name;
    private String picture;
    private String remark;
    /**
     * totalpoints is text, so numeric comparison or sorting needs parsing first.
     */
    private String totalpoints;
    /**
     * id is an int, unlike the String inscompanyid, and has only a setter, so it reads 0
     * internally until set.
     */
    private int id;

    public String getInscompanyid() {
        return inscompanyid;
    }

    public void setInscompanyid(String inscompanyid) {
        this.inscompanyid = inscompanyid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalpoints() {
        return totalpoints;
    }

    public void setTotalpoints(String totalpoints) {
        this.totalpoints = totalpoints;
    }

    public void setId(int id) {
        this.id = id;
    }
}
