/*
 * Holds a single publictime string, kept as raw text with no parsing or format check.
 */
package com.velsabex.qichetong.model;

public class NewcarLuntanBean {
    private String publictime;

    public String getPublictime() {
        return publictime;
    }

    public void setPublictime(String publictime) {
        this.publictime = publictime;
    }


}
