/*
 * Holds five Strings: additional, erpkey, name, recommend and createtime. All are null until set,
 * and none are parsed or checked.
 */
package com.velsabex.qichetong.model.homepage.insured;

public class BxChaoshiBean {

    private String additional;
    private String erpkey;
    private String name;
    private String recommend;
    /**
     * createtime has only a setter, so no accessor in this class reads it back.
     */
    private String createtime;

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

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

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
