/*
 * Describes one care-free trial group: a display name, a type string and the list of trial items
 * in it. The two constants give the type values the group uses.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.util.List;

public class CareFreeTrialBean {

    /**
     * The setter accepts any string, so code that branches on type must compare against these
     * constants and decide what to do with other values or null.
     */
    public static final String careType = "care";//修养服务
    public static final String giftType = "gift";//出行服务

    /**
     * Stored and returned as the same reference, and null until setList is called.
     */
    private List<CareFreeTrialItemBean> list;
    private String name;
    private String type;

    public List<CareFreeTrialItemBean> getList() {
        return list;
    }

    public void setList(List<CareFreeTrialItemBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
