/*
 * Holds one growth task: five text fields and an int type, all set and read through plain
 * accessors with no checks.
 */
package com.velsabex.qichetong.model.vip;

/**
 * 成长任务实体
 */
public class VipTaskBean {
    private String growthValue;
    private String cSceneAction;
    private String title;
    private String content;
    /**
     * A string like growthValue; convert it to a number before any arithmetic.
     */
    private String liChengBi;
    /**
     * An int, so it reads 0 until setType is called.
     */
    private int type;

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }

    /**
     * The accessor names keep the field's lowercase c, giving getcSceneAction and setcSceneAction.
     */
    public String getcSceneAction() {
        return cSceneAction;
    }

    public void setcSceneAction(String cSceneAction) {
        this.cSceneAction = cSceneAction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLiChengBi() {
        return liChengBi;
    }

    public void setLiChengBi(String liChengBi) {
        this.liChengBi = liChengBi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
