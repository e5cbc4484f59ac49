/*
 * Callback pair for the supported bank query. The list arrives as an untyped Object, and a failure
 * arrives as its Throwable.
 */
package com.velsabex.qichetong.view.mine.userinfo;

/*******************************************************************************
 * Describe:查询支持的银行列表页面View
 *******************************************************************************  
 */
public interface SupportingBankView  {

    void onGetBankListSuccess(Object data);
    void onGetBankListError(Throwable throwable);
}
