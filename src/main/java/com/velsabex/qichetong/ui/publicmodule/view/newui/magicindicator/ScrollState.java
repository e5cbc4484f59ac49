/*
 * Names the idle, dragging and settling scroll states as 0, 1 and 2.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator;

public interface ScrollState {

    int SCROLL_STATE_IDLE = 0;
    int SCROLL_STATE_DRAGGING = 1;
    int SCROLL_STATE_SETTLING = 2;
}
