/*
 * Binds an EmptyView to the base presenter and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.publicmodule.EmptyView;

public class EmptyPresenter extends BasePresenter<EmptyView> {

    public EmptyPresenter(EmptyView view) {
        super(view);
    }
}
