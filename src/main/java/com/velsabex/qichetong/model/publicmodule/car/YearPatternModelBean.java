/*
 * Holds one year pattern, meaning its name and key, together with the list of NewModelBean entries
 * filed under it. All three values are null until set, and the list is stored and returned as the
 * same reference without copying.
 */
package com.velsabex.qichetong.model.publicmodule.car;

import java.util.List;

/**
 * <pre>
 *     desc   : 年款及其下的款型列表
 * </pre>
 */
public class YearPatternModelBean {

    private String yearPatternName;
    private String yearPatternErpkey;
    private List<NewModelBean> modelBeanList;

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

    /**
     * Returns the stored list itself, so additions or removals by a caller change this bean; the
     * result is null until setModelBeanList runs.
     */
    public List<NewModelBean> getModelBeanList() {
        return modelBeanList;
    }

    public void setModelBeanList(List<NewModelBean> modelBeanList) {
        this.modelBeanList = modelBeanList;
    }
}
