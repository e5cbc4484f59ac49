/*
 * Serializable pair of double values, baoE and baoFei, both 0.0 until set. As binary doubles, some
 * decimal amounts cannot be stored exactly.
 */
package com.velsabex.qichetong.model.homepage.insurancetrial;

import java.io.Serializable;

public class BaojiaItemItemBean implements Serializable {

    private double baoE;
    private double baoFei;

    public double getBaoE() {
        return baoE;
    }

    public void setBaoE(double baoE) {
        this.baoE = baoE;
    }

    public double getBaoFei() {
        return baoFei;
    }

    public void setBaoFei(double baoFei) {
        this.baoFei = baoFei;
    }
}
