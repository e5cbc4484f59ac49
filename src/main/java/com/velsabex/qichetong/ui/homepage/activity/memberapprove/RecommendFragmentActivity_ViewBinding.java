/*
 * Binds RecommendFragmentActivity's header views and container from a given root view, using the
 * same layout ids as the approve screen's binding. Only the back view gets a click listener, and
 * it calls the no-argument onViewClicked. The share text is looked up but given no handler here.
 * unbind nulls the fields and detaches that single listener, and it throws if called twice.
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

public class RecommendFragmentActivity_ViewBinding<T extends RecommendFragmentActivity> implements Unbinder {
    protected T target;

    /**
     * The only view whose listener has to be removed later.
     */
    private View viewCommonBack;

    @UiThread
    public RecommendFragmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on, because the target method takes no
                // arguments.
                target.onViewClicked();
            }
        });
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        // This is a required lookup, so the layout must contain sharetxt even though no click is
        // wired to it.
        target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
        target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
        target.weixiuOtherContainer = Utils.findRequiredViewAsType(source, R.id.weixiu_other_container, "field 'weixiuOtherContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonBack = null;
        target.commonTitle = null;
        target.sharetxt = null;
        target.baseHeaderRel = null;
        target.weixiuOtherContainer = null;

        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;

        this.target = null;
    }
}
