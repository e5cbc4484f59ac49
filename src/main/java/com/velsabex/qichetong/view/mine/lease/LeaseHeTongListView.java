/*
 * Lease contract list callbacks: string result, or Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.lease;

/**
 * 申请租赁详情
 */
public interface LeaseHeTongListView {

    //获取租赁合同列表
    void onGetLeaseContractListSuccess(String s);
    void onGetLeaseContractListError(Throwable t);
}
