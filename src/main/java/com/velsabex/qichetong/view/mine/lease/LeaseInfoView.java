/*
 * Customer profile callbacks for loading contact info and saving the profile; results are strings,
 * failures are Throwable.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 客户资料   个人基本信息
 */
public interface LeaseInfoView {

    //获取联系人信息
    void onGetLeaseInfoSuccess(String s);
    void onGetLeaseInfoError(Throwable t);

    //保存客户资料
    void onSaveLeaseApplyContractSuccess(String result);
    void onSaveLeaseApplyContractError(Throwable t);
}
