/*
 * Holds one goods category: its name, id, a selection flag and two separately set lists of
 * GoodsProjectBean, with no logic tying the lists together. It does not implement Serializable.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.util.List;

public class GoodsClassBean {

    private String goodsClassName;//商品分类名称
    private String goodsClassId;//商品分类id
    /**
     * projectBeanList and projectList are distinct fields. Both are null until set and may hold
     * different lists.
     */
    private List<GoodsProjectBean> projectBeanList;
    private List<GoodsProjectBean> projectList;//商品全部
    /**
     * isSelected reads false until setSelected(true) runs. The setter drops the is prefix, so the
     * JavaBeans property is named selected while field-based mapping sees isSelected.
     */
    private boolean isSelected;
    private int position;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public String getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(String goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public List<GoodsProjectBean> getProjectBeanList() {
        return projectBeanList;
    }

    public void setProjectBeanList(List<GoodsProjectBean> projectBeanList) {
        this.projectBeanList = projectBeanList;
    }

    public List<GoodsProjectBean> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<GoodsProjectBean> projectList) {
        this.projectList = projectList;
    }
}
