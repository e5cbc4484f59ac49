/*
 * Adds an image-URL callback pair to the callbacks inherited from DefaultCarView, and its error
 * method receives no cause.
 */
package com.velsabex.qichetong.view.homepage.health;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface HealthView extends DefaultCarView {
    public void getImgUrl(String url);
    public void getImgUrlError();
}
