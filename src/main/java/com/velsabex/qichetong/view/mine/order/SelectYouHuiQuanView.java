/*
 * Reports a YouHuiQuan list load, with a String on success and a Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.order;

public interface SelectYouHuiQuanView {

    void onGetYouHuiQuanListSuccess(String o);

    void onGetYouHuiQuanListError(Throwable e);
}
