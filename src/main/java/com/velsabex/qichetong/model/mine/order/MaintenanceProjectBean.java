/*
 * Groups a project's id and name with its list of MaintenanceGoodsBean items, as a plain mutable
 * holder with no checks.
 */
package com.velsabex.qichetong.model.mine.order;

import java.util.List;

public class MaintenanceProjectBean {

    private List<MaintenanceGoodsBean> goodsList;
    private String projectId;
    private String projectName;

    public List<MaintenanceGoodsBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getGoodsList;
     * null is accepted.
     */
    public void setGoodsList(List<MaintenanceGoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
