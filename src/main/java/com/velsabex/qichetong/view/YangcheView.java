/*
 * The same Zixun pair as UpkeepZixunView without the banner callbacks: a String on success,
 * nothing on error.
 */
package com.velsabex.qichetong.view;

public interface YangcheView {
    void onError();

    void onGetZixun(String resopnse);


}
