/*
 * Lease form callbacks for three saves: contract, application info and contact person. Each
 * success gets the raw string, each error its Throwable.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 申请租赁——勾选信息通配
 */
public interface LeaseContractView {
    //保存合同信息
    void onSaveLeaseApplyContractSuccess(String result);
    void onSaveLeaseApplyContractError(Throwable t);

    //保存申请信息
    void onSaveLeaseApplyInfoSuccess(String result);
    void onSaveLeaseApplyInfoError(Throwable t);

    //保存联系人
    void onSaveHelpPersonSuccess(String result);
    void onSaveHelpPersonError(Throwable t);
}
