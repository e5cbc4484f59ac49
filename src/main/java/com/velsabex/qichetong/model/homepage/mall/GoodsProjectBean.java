/*
 * Holds one goods project: its name, id, cover URL, description, service type, a tag, a click flag
 * and the list of GoodsBean items under it. It extends the adapter library's MultiItemEntity so it
 * can be an item in that library's multi-type lists.
 */
package com.velsabex.qichetong.model.homepage.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GoodsProjectBean extends MultiItemEntity {

    /**
     * A primitive boolean, false until setClick(true) runs, so each instance carries its own
     * clicked state.
     */
    private boolean click;
    private String goodsProjectName;//商品项目名称
    private String goodsProjectId;//商品项目id
    private String goodsProjectUrl;//项目封面
    private String goodsProjectDes;//项目描述
    private String serviceType;//套餐分类
    /**
     * The field name is capitalized as Tag, so the setter can assign it without this. The
     * accessors getTag and setTag give a JavaBeans property named tag, while field-based mapping
     * sees Tag.
     */
    private String Tag;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getGoodsProjectName() {
        return goodsProjectName;
    }

    public void setGoodsProjectName(String goodsProjectName) {
        this.goodsProjectName = goodsProjectName;
    }

    public String getGoodsProjectId() {
        return goodsProjectId;
    }

    public void setGoodsProjectId(String goodsProjectId) {
        this.goodsProjectId = goodsProjectId;
    }

    public String getGoodsProjectUrl() {
        return goodsProjectUrl;
    }

    public void setGoodsProjectUrl(String goodsProjectUrl) {
        this.goodsProjectUrl = goodsProjectUrl;
    }

    public String getGoodsProjectDes() {
        return goodsProjectDes;
    }

    public void setGoodsProjectDes(String goodsProjectDes) {
        this.goodsProjectDes = goodsProjectDes;
    }

    /**
     * No initializer, so the list is null until setGoodsList runs. The setter keeps the caller's
     * list itself rather than a copy.
     */
    private List<GoodsBean> goodsList;//商品列表

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }


    public String getServiceType() {
        return serviceType;
    }
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
