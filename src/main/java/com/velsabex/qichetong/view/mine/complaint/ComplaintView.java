package com.velsabex.qichetong.view.mine.complaint;

/**
 * 服务评价页
 */
public interface ComplaintView {
}
