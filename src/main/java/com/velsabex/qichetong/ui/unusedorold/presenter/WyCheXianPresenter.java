/*
 * Binds a WyChexianView to the base presenter; it declares only the constructor and issues no
 * requests.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WyChexianView;

public class WyCheXianPresenter extends BasePresenter<WyChexianView> {

  public WyCheXianPresenter(WyChexianView mvpView) {
    super(mvpView);
  }
}
