/*
 * Pairs a seriesName with its seriesErpkey string, in the same shape as NewModelBean. Both fields
 * start null and accept any value.
 */
package com.velsabex.qichetong.model.publicmodule.car;

public class NewSeriesBean {

    private String seriesErpkey;
    private String seriesName;

    public String getSeriesErpkey() {
        return seriesErpkey;
    }

    public void setSeriesErpkey(String seriesErpkey) {
        this.seriesErpkey = seriesErpkey;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
