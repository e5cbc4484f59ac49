/*
 * Callbacks for a Zixun list and a banner, each with a String success and an argumentless error.
 */
package com.velsabex.qichetong.view;

public interface UpkeepZixunView {

    void onError();

    void onGetZixun(String resopnse);

    void onGetBannerSuccess(String resopnse);
    void onGetBannerErroe();
}
