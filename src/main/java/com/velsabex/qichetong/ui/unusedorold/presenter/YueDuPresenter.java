/*
 * Binds a YueDuView to the base presenter; it declares only the constructor and issues no
 * requests.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.YueDuView;

public class YueDuPresenter extends BasePresenter<YueDuView> {

  public YueDuPresenter(YueDuView mvpView) {
    super(mvpView);
  }
}
