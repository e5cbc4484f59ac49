/*
 * Holds one setting row as a String value, a String title and a boolean flag. The setters store
 * values unchanged. The flag is read through isType and starts as false.
 */
package com.velsabex.qichetong.model.homepage.insured;

public class InsuredQuotedPriceSettingBean {

    private String value;
    private boolean type;
    private String title;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
