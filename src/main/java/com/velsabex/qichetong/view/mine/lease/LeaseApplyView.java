/*
 * Lease application callbacks for loading order info and the lease home data; results are strings,
 * failures are Throwable.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 申请租赁
 */
public interface LeaseApplyView {

    //获取申请信息
    void onGetLeaseOrderInfoSuccess(String result);
    void onGetLeaseOrderInfoError(Throwable t);

    //获取租赁信息
    void onGetLeaseApplyHomeSuccess( String result);
    void onGetLeaseApplyHomeError( Throwable t);
}
