/*
 * Receives the mall home result as Object or Throwable, plus DefaultCarView callbacks.
 */
package com.velsabex.qichetong.view.homepage.mall;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface KeepCarCareFreeMallView extends DefaultCarView {
    void onMallHomeSuccess(Object object);

    void onMallHomeError(Throwable throwable);
}
