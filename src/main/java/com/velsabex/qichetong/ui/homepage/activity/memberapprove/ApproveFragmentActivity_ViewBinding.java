/*
 * Connects ApproveFragmentActivity's annotated fields to views found under a given root view and
 * sends clicks on the back and share views to onViewClicked. The constructor does every lookup at
 * once and fails if a required id is absent or has the wrong type. It keeps the two clickable
 * views so unbind can detach their listeners. unbind clears each field it set and may run only
 * once.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ApproveFragmentActivity_ViewBinding<T extends ApproveFragmentActivity> implements Unbinder {
    /**
     * Held until unbind runs; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept apart from target.commonBack so the listener can still be removed after that field is
     * nulled.
     */
    private View viewCommonBack;

    private View viewSharetxt;

    @UiThread
    public ApproveFragmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        viewCommonBack = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not finish the screen or open the share screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sharetxt, "field 'sharetxt' and method 'onViewClicked'");
        target.sharetxt = Utils.castView(view, R.id.sharetxt, "field 'sharetxt'", TextView.class);
        viewSharetxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
        target.weixiuOtherContainer = Utils.findRequiredViewAsType(source, R.id.weixiu_other_container, "field 'weixiuOtherContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonBack = null;
        target.commonTitle = null;
        target.sharetxt = null;
        target.baseHeaderRel = null;
        target.weixiuOtherContainer = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the anonymous listener.
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;
        viewSharetxt.setOnClickListener(null);
        viewSharetxt = null;

        this.target = null;
    }
}
