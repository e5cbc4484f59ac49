/*
 * Holds a key String, a value String and a selected flag that starts as false; the flag lives only
 * in this object, so marking one instance selected does not change it on any other.
 */
package com.velsabex.qichetong.model.homepage.servicescooter;

public class ScooterCarTypeBean {

    private String dictKey;
    private String dictValue;
    private boolean selected;

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
