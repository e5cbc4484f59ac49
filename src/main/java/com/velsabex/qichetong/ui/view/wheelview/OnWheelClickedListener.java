package com.velsabex.qichetong.ui.view.wheelview;

/**
 * Wheel clicked listener interface.
 */
public interface OnWheelClickedListener {
    /**
     * Callback method to be invoked when current item clicked
     * 要调用的当前项目点击回调方法
     * @param wheel the wheel view
     * @param itemIndex the item index 指标
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
