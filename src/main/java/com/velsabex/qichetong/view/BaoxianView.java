/*
 * Callbacks for a raw news string result or a failure.
 */
package com.velsabex.qichetong.view;

public interface BaoxianView {

    void bxNews(String newses);
  void bxError();
}
