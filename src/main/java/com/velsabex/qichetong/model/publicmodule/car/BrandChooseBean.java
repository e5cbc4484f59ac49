/*
 * Groups brand entries under one head-character key, pairing that key with the list of
 * NewBrandBean items that belong to it.
 */
package com.velsabex.qichetong.model.publicmodule.car;

import java.util.List;

/**
 * <pre>
 *     desc   : 按首字母分组的品牌集合
 * </pre>
 */
public class BrandChooseBean {

    private String headChar;
    private List<NewBrandBean> brandList;

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes alter this group; the
     * value is null until it is set.
     */
    public List<NewBrandBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<NewBrandBean> brandList) {
        this.brandList = brandList;
    }
}
