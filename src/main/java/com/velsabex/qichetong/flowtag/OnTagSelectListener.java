/*
 * Callback receiving the FlowTagLayout and the list of selected positions.
 */
package com.velsabex.qichetong.flowtag;

import java.util.List;

/**
 * Description:FlowLayout 的Item 被选中的事件回调
 */

public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
