/*
 * Receives the lower-price notice commit reply, or a cause-free error.
 */
package com.velsabex.qichetong.view.homepage.newcarsell;

public interface PriceRemindView {
    void commitLowerPriceNoticeSuccess(String noticeReturn);

    void commitLowerPriceNoticeError();
}
