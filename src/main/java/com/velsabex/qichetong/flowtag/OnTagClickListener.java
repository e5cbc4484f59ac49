/*
 * Callback receiving the FlowTagLayout, the clicked item view and its position.
 */
package com.velsabex.qichetong.flowtag;

import android.view.View;

/**
 * Description:FlowLayout 的Item 点击的事件回调
 */

public interface OnTagClickListener {

    void onItemClick(FlowTagLayout parent, View view, int position);
}
