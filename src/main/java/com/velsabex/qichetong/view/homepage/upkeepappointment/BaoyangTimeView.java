/*
 * Adds five pairs to PromptContentView: BaoyangTime, MenDian, SendInfo, help and form info, all as
 * raw strings; only the form error carries a Throwable.
 */
package com.velsabex.qichetong.view.homepage.upkeepappointment;

import com.velsabex.qichetong.view.PromptContentView;

public interface BaoyangTimeView extends PromptContentView {
    void getBaoyangTime(String res);

    void getBaoyangTimeError();

    void getMenDian(String res);

    void getMenDianError();

    void SendInfo(String res);

    void SendInfoError();

    void getHelpSuccess(String res);

    void onHelpError();

    void onUpKeepFormInfoSuccess(String res);

    void onUpKeepFormInfoError(Throwable e);

}
