/*
 * Callback that answers, for one position, whether that item counts as selected.
 */
package com.velsabex.qichetong.flowtag;

/**
 * Description:接口回调参数自定义
 */

public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
