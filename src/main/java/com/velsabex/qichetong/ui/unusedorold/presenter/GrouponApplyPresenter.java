/*
 * Ties a GrouponApplyView to BasePresenter and adds no requests, so the screen has only what
 * BasePresenter provides.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.ui.unusedorold.view.GrouponApplyView;

public class GrouponApplyPresenter extends BasePresenter<GrouponApplyView> {
    public GrouponApplyPresenter(GrouponApplyView mvpView) {
        super(mvpView);
    }
}
