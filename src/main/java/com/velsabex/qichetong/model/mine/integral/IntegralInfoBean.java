/*
 * Groups a monthName with two int counts and a list of IntegralInfoItemBean entries; nothing here
 * computes the counts from the list.
 */
package com.velsabex.qichetong.model.mine.integral;

import java.util.List;

public class IntegralInfoBean {
    /**
     * Both counts default to 0 when never set.
     */
    private int addCount;
    private String monthName;
    private int useCount;
    private List<IntegralInfoItemBean> integralInfoItemBeanList;

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public List<IntegralInfoItemBean> getIntegralInfoItemBeanList() {
        return integralInfoItemBeanList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here, and a
     * null list stays null.
     */
    public void setIntegralInfoItemBeanList(List<IntegralInfoItemBean> integralInfoItemBeanList) {
        this.integralInfoItemBeanList = integralInfoItemBeanList;
    }
}
