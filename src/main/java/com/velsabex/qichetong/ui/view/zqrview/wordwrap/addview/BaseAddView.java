/*
 * Contract for a source of indexed views: how many there are, and the view at each position.
 */
package com.velsabex.qichetong.ui.view.zqrview.wordwrap.addview;

import android.view.View;

public interface BaseAddView {
    public View getView(int i);
    public int getSize();
}
