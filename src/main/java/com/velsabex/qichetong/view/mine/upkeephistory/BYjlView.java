/*
 * Adds a String getByJl reply and its cause-free error to DefaultCarView callbacks.
 */
package com.velsabex.qichetong.view.mine.upkeephistory;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface BYjlView extends DefaultCarView {
    void getByJl(String string);
    void getByJlError();
}
