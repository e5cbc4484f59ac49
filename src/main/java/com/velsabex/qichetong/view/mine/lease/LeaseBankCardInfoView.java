/*
 * Callbacks for saving bank card details: raw string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 上传银行卡信息
 */
public interface LeaseBankCardInfoView {

    //保存银行卡信息
    void onSaveLeaseApplyContractSuccess(String result);
    void onSaveLeaseApplyContractError(Throwable t);
}
