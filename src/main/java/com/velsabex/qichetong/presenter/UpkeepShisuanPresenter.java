/*
 * Ties an UpkeepShisuanView to BasePresenter through its constructor and adds no request methods
 * of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.UpkeepShisuanView;

public class UpkeepShisuanPresenter extends BasePresenter<UpkeepShisuanView> {

    public UpkeepShisuanPresenter(UpkeepShisuanView mvpView) {
        super(mvpView);
    }
}
