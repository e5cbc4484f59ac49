/*
 * Plain holder for one title's view and content bounds, filled by the navigator from laid-out
 * views.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.model;

/**
 * 一个标题在导航器中的位置：标题View的边界和其内容（文字）的边界，单位px
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        // Integer division rounds down: left 10 and right 75 give a center of 42.
        return mLeft + width() / 2;
    }
}
