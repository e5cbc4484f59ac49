/*
 * Pairs display text with a key and a selected flag, which starts false and changes only through
 * setSelected.
 */
package com.velsabex.qichetong.model.publicmodule;

public class OnlyHaveTextBean {

    private String text;
    private String key;
    private boolean selected;

    /**
     * Leaves text and key null until their setters run.
     */
    public OnlyHaveTextBean() {
    }

    /**
     * Leaves selected false, so items built here start unselected.
     */
    public OnlyHaveTextBean(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
