/*
 * Carries a single title string, null until setTitle is called.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class NewcarResultBean {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
