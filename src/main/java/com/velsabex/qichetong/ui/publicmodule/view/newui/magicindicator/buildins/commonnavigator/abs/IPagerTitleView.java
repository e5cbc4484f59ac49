package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title. onSelected and onDeselected mark the settled state, while onLeave and onEnter
 * report progress during a swipe, together with its direction.
 */
public interface IPagerTitleView {
    /**
     * 被选中时回调
     *
     * @param index      当前选中项的索引
     * @param totalCount 项的总数
     */
    void onSelected(int index, int totalCount);

    /**
     * 取消选中时回调
     *
     * @param index      当前取消选中项的索引
     * @param totalCount 项的总数
     */
    void onDeselected(int index, int totalCount);

    /**
     * 离开选中状态的过程回调
     *
     * @param index          离场项的索引
     * @param totalCount     项的总数
     * @param leavePercent   百分比
     * @param leftToRigth    当为true时，left2right，反之right2left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRigth);

    /**
     * 进入选中状态的过程回调
     *
     * @param index          进场项的索引
     * @param totalCount     项的总数
     * @param enterPercent   百分比
     * @param leftToRigth    当为true时，left2right，反之right2left
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRigth);
}
