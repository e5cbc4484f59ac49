/*
 * Contract for an indicator drawn under the page titles. It is driven by the pager's scroll,
 * selection and state callbacks, and placed using the title positions given to
 * onPositionDataProvide.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs;

import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    /**
     * 滚动时调用,可以实现指示器动画
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * 选中指示器时调用
     */
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 提供位置数据时回调,通常用于确定指示器位置
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
