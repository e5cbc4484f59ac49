package com.velsabex.qichetong.view.mine.lease;

/**
 * 申请租赁——填写基本信息
 */
public interface LeaseApplyInfoView {
}
