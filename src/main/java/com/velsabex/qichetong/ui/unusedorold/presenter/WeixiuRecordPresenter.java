/*
 * Binds a WeixiuRecordView to the base presenter; it declares only the constructor and issues no
 * requests.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.WeixiuRecordView;

public class WeixiuRecordPresenter extends BasePresenter<WeixiuRecordView> {
  public WeixiuRecordPresenter(WeixiuRecordView mvpView) {
    super(mvpView);
  }
}
