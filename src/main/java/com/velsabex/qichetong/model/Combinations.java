/*
 * Holds discount, erpkey and rule as Strings, plus a name that can only be set. The discount and
 * rule text are not interpreted here, so callers parse them.
 */
package com.velsabex.qichetong.model;

public class Combinations {

    private String discount;
    private String erpkey;
    private String rule;
    private String name;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setName(String name) {
        this.name = name;
    }
}
