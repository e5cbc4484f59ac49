/*
 * Ties a TrafficView to BasePresenter through the constructor and adds no requests of its own.
 */
package com.velsabex.qichetong.presenter;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.view.mine.complaint.TrafficView;

public class TracePresenter extends BasePresenter<TrafficView> {

    public TracePresenter(TrafficView mvpView) {
        super(mvpView);
    }

}
