/*
 * Callbacks for the car list, in three pairs: loading cars, setting a default car (which succeeds
 * with an Object) and deleting a car. Every error carries its Throwable.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:爱车列表页面View
 *******************************************************************************  
 */
public interface MemberCarListView {
    void onCarSuccess(String message);
    void onCarError(Throwable throwable);
    void onDefaultCarSuccess(Object data);
    void onDefaultCarError(Throwable throwable);
    void ondeleteMemberCarSuccess(String message);
    void ondeleteMemberCarError(Throwable throwable);
}
