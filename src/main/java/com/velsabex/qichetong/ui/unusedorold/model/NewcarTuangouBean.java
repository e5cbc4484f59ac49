/*
 * Holds one car name string that is stored and returned unchanged, null until set.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class NewcarTuangouBean {

    private String carname;

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarname() {
        return carname;
    }
}
