/*
 * Adds campact and free-index callbacks, each success carrying a raw String, to those inherited
 * from DefaultCarView.
 */
package com.velsabex.qichetong.view.homepage.keepcar;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface CarefreeView extends DefaultCarView {
    void onCampactSuccess(String campactReturn);

    void onCampactError();

    void onFreeIndexSuccess(String freeIndexReturn);

    void onFreeIndexError();
}
