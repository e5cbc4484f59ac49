package com.velsabex.qichetong.view.mine.lease;

/**
 * 提前结清
 */
public interface LeasePrepaymentView {
}
