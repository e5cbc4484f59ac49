package com.velsabex.qichetong.ui.view.wheelview;

/**
 * 滚动滚轮的监听
 */
public interface OnWheelScrollListener {
    /**
     * 当滚轮滚动开始
     * @param wheel 标题车轮
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚轮时被调用滚动结束
     * @param wheel 要调用回调方法的滚轮
     */
    void onScrollingFinished(WheelView wheel);
}
