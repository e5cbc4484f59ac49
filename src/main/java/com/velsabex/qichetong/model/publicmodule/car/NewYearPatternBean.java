/*
 * Pairs a year pattern's display name with its key. YearPatternModelBean carries the same two
 * fields plus a list of models under the pattern.
 */
package com.velsabex.qichetong.model.publicmodule.car;

/**
 * <pre>
 *     desc   : 年款
 * </pre>
 */
public class NewYearPatternBean {

    private String yearPatternName;
    private String yearPatternErpkey;

    public String getYearPatternName() {
        return yearPatternName;
    }

    public void setYearPatternName(String yearPatternName) {
        this.yearPatternName = yearPatternName;
    }

    public String getYearPatternErpkey() {
        return yearPatternErpkey;
    }

    public void setYearPatternErpkey(String yearPatternErpkey) {
        this.yearPatternErpkey = yearPatternErpkey;
    }
}
