/*
 * Extends DefaultCarView with three Object-or-Throwable pairs: Bale insure info, the Bale list,
 * and sending a Bale order, whose success passes payInfo.
 */
package com.velsabex.qichetong.view.homepage.upkeepbyself;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface UpKeepBySelfView extends DefaultCarView {

    void onBaleInsureSuccess(Object upKeepBaleInfoBase);

    void onBaleInsureError(Throwable e);

    void onBaleListSuccess(Object upKeepBaleListBase);

    void onBaleListError(Throwable throwable);

    void onSendBaleOrderSuccess(Object payInfo);

    void onSendBaleOrderError(Throwable e);
}
