package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs;

/**
 * 支持测量的 {@link IPagerTitleView}
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /**
     * Content bounds can be tighter than the view's own edges.
     */
    int getContentLeft(); // 获取内容的左边界坐标

    int getContentTop(); // 获取内容的上边界坐标
    int getContentRight();  // 获取内容的右边界坐标
    int getContentBottom(); // 获取内容的下边界坐标
}
