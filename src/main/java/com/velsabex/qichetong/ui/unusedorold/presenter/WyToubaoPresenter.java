/*
 * Binds a WyToubaoView to the base presenter; it declares only the constructor and issues no
 * requests.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WyToubaoView;

public class WyToubaoPresenter extends BasePresenter<WyToubaoView> {

  public WyToubaoPresenter(WyToubaoView mvpView) {
    super(mvpView);
  }
}
