/*
 * Lets a view take a new theme and hand back itself.
 */
package com.velsabex.qichetong.theme.colorUi;

import android.content.res.Resources;
import android.view.View;

public interface ColorUiInterface {
    void setTheme(Resources.Theme newTheme);
    View getView();
}
