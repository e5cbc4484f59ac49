/*
 * Callbacks for car editing. The edit result arrives as an untyped Object, while loading a member
 * car by its key yields a String or an error without details.
 */
package com.velsabex.qichetong.view.publicmodule;

/*******************************************************************************
 * Describe:编辑添加爱车页面View
 *******************************************************************************  
 */
public interface EditCarView {
    void onEditCarSuccess(Object data);
    void onEditCarError(Throwable throwable);
    void onGetMemberCarByCarKeySuccess(String message);
    void onGetMemberCarByCarKeyError();
}
