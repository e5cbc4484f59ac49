/*
 * Binds a UseRecordView to the base presenter; it declares only the constructor and issues no
 * requests.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.UseRecordView;

public class UseRecordPresenter extends BasePresenter<UseRecordView> {
  public UseRecordPresenter(UseRecordView mvpView) {
    super(mvpView);
  }


}
