/*
 * Adds to DefaultCarView a prompt-content result pair: a Throwable on error, an untyped Object on
 * success.
 */
package com.velsabex.qichetong.view;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface PromptContentView extends DefaultCarView {
    void onGetPromptContentError(Throwable e);
    void onGetPromptContentSuccess(Object o);
}
