/*
 * Binds a RepairView to BasePresenter and adds no requests; only the constructor is defined.
 */
package com.velsabex.qichetong.presenter.interactive.main;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.interactive.main.RepairView;

public class RepairPresenter  extends BasePresenter<RepairView>
{

    public RepairPresenter(RepairView mvpView)
    {
        super(mvpView);
    }

}
