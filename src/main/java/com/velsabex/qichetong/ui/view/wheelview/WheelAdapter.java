package com.velsabex.qichetong.ui.view.wheelview;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
    
    /**
     * 获取项目数
     * @return the items count
     * 项目数量
     */
    public int getItemsCount();
    
    /**
     * 获取一项
     * @param index 项目索引
     * @return 项目文本
     */
    public String getItem(int index);
    
    /**
     * 获取可能的最大长度最长的项目
     * @return 最大长度
     */
    public int getMaximumLength();
}
