/*
 * Receives the info as a String via getLxShInfo, or a cause-free Error().
 */
package com.velsabex.qichetong.view.mine.gymcard;

public interface LexiangSHView {
    void getLxShInfo(String string);
    void Error();
}
