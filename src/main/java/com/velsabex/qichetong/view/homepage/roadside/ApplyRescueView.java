/*
 * Callbacks for submitting a rescue and loading service types; the service-type failure gives no
 * Throwable.
 */
package com.velsabex.qichetong.view.homepage.roadside;

/**
 * 申请救援页面返回
 *
 */

public interface ApplyRescueView {
    void onCommitRescueError(Throwable e);

    void onCommitRescueSuccess(String s);

    void getRescueServiceTypeListSuccess(Object rescueServiceInfoBase);

    void getRescueServiceTypeListError();

}
