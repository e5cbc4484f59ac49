/*
 * Groups a list of ActiveBean entries under a title. setActiveList stores the given list
 * reference, so later changes to that list show through getActiveList.
 */
package com.velsabex.qichetong.model.homepage.customercare;

import java.util.List;

public class ActiveTypeBean {

    private List<ActiveBean> activeList;
    private String title;

    public List<ActiveBean> getActiveList() {
        return activeList;
    }

    public void setActiveList(List<ActiveBean> activeList) {
        this.activeList = activeList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
