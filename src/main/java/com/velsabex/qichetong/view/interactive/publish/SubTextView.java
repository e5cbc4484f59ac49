/*
 * sendTxt callbacks: a JSON string on success, no argument on failure.
 */
package com.velsabex.qichetong.view.interactive.publish;

public interface SubTextView {
    void sendTxt(String json);
    void sendTxtError();
}
