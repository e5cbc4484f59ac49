/*
 * Info and sendTxtPic callbacks: JSON strings on success, no cause on failure.
 */
package com.velsabex.qichetong.view.interactive.publish;

public interface SendWithPicView {
    void onGetInfo(String json);
    /*请求错误*/

    void onGetInfoError();

    void sendTxtPic(String json);
    void sendTxtPicError();
}
