/*
 * Exposes title and type through getters only. With no setters or constructor, the private fields
 * stay null unless something fills them by reflection.
 */
package com.velsabex.qichetong.model;

public class NewcarTuijianBean {

    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
