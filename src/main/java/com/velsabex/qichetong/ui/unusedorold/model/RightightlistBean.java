/*
 * Wraps a single list of NewcarRightBean, stored and returned by reference; the list is null until
 * the setter is called.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

import java.util.List;

public class RightightlistBean {

    private List<NewcarRightBean> newcarRightBeanList;

    public List<NewcarRightBean> getNewcarRightBeanList() {
        return newcarRightBeanList;
    }

    public void setNewcarRightBeanList(List<NewcarRightBean> newcarRightBeanList) {
        this.newcarRightBeanList = newcarRightBeanList;
    }
}
