/*
 * Reports whether the soft keyboard popped up and its height.
 */
package com.velsabex.qichetong.statusbus;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
