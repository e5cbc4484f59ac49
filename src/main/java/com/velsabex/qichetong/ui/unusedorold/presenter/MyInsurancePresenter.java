/*
 * Binds a MyInsuranceView to BasePresenter through the constructor and adds no requests of its
 * own.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MyInsuranceView;

public class MyInsurancePresenter extends BasePresenter<MyInsuranceView> {
    public MyInsurancePresenter(MyInsuranceView mvpView) {
        super(mvpView);
    }
}
