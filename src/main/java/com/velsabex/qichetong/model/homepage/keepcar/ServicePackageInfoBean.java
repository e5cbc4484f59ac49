/*
 * Groups one section of a service-package list: a header string, a title, an open flag and the
 * ServicePackageInfoItemBean rows under it. As a subclass of the base adapter library's
 * MultiItemEntity, it also carries that class's item type, which a multi-item adapter reads to
 * choose a layout.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ServicePackageInfoBean extends MultiItemEntity {

    private String infoHeadStr;
    private List<ServicePackageInfoItemBean> servicePackageInfoItemBeanList;
    private String title;
    /**
     * The flag is false until setOpen is called, so a new section starts closed.
     */
    private boolean open;

    public String getInfoHeadStr() {
        return infoHeadStr;
    }

    public void setInfoHeadStr(String infoHeadStr) {
        this.infoHeadStr = infoHeadStr;
    }

    /**
     * Returns the same list object the setter stored, with no copy, so edits made through it
     * change this bean's rows; it is null until set.
     */
    public List<ServicePackageInfoItemBean> getServicePackageInfoItemBeanList() {
        return servicePackageInfoItemBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setServicePackageInfoItemBeanList(List<ServicePackageInfoItemBean> servicePackageInfoItemBeanList) {
        this.servicePackageInfoItemBeanList = servicePackageInfoItemBeanList;
    }
}
