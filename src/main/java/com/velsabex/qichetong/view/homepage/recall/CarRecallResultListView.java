/*
 * A success-or-Throwable callback pair; the list result comes as an untyped Object that needs a
 * cast.
 */
package com.velsabex.qichetong.view.homepage.recall;

/**
 * 车辆召回结果列表
 *
 */

public interface CarRecallResultListView {

    void onGetCallBackCarListSuccess(Object result);

    void onGetCallBackCarListError(Throwable e);
}
