package com.velsabex.qichetong.ui.view.wheelview;

/**
 * 改变滚轮的监听
 */
public interface OnWheelChangedListener {
    /**
     * 在滚轮变化时的回调方法
     * @param wheel 滚轮
     * @param oldValue 先前的值
     * @param newValue 新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
