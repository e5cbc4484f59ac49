/*
 * Video info and sendTxtV callbacks: successes get JSON strings, and failures take no arguments.
 */
package com.velsabex.qichetong.view.interactive.publish;

public interface FaBiaoVedioView {
    /*视频信息成功回调*/
    void onGetvInfo(String json);
    /*视频信息失败回调*/
    void onGetvInfoError();

    void sendTxtV(String json);
    void sendTxtVError();
}
