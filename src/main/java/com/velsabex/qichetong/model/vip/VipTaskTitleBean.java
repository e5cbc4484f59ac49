/*
 * Plain data holder that pairs a title with a list of VipTaskBean entries and a boolean flag. Each
 * setter stores the given value as is, with no checks, and each getter returns it unchanged.
 */
package com.velsabex.qichetong.model.vip;

import java.util.List;

public class VipTaskTitleBean {

    private String title;
    private List<VipTaskBean> vipTaskBeanList;
    private boolean type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VipTaskBean> getVipTaskBeanList() {
        return vipTaskBeanList;
    }

    public void setVipTaskBeanList(List<VipTaskBean> vipTaskBeanList) {
        this.vipTaskBeanList = vipTaskBeanList;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
