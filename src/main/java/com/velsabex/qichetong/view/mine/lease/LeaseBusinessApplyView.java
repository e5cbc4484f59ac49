/*
 * Callbacks for saving the lease checklist data: string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 申请租赁——勾选信息
 */
public interface LeaseBusinessApplyView {

    //保存数据
    void onSaveLeaseApplyContractSuccess(String result);
    void onSaveLeaseApplyContractError(Throwable t);
}
