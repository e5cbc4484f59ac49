/*
 * Callback interface with eleven methods; five deliver a JSON string to the implementer and six
 * take no arguments, so any data must be parsed by the receiver.
 */
package com.velsabex.qichetong.ui.unusedorold.view;

public interface VideoRelatedView {
    void clickZan(String myJson);
    void clickError();
    void sendPinglun(String myJson);
    void getPinglunList(String myJson);
    void getPError();
    void getVideoList(String myJson);
    void getVideoError();
    void replyComment(String myJson);
    void replyCommentError();
    void senError();
    void numError();
}
