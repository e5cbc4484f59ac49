/*
 * Connects ServiceActivity's annotated fields to views in the inflated layout and routes taps on
 * the back view to onViewClicked. The constructor resolves each id from the source view, and a
 * required view missing from the layout makes the lookup throw. unbind reverses this: it clears
 * the four fields, detaches the back listener and drops the target. After that, a second unbind
 * throws.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewCommonBack;

    @UiThread
    public ServiceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.myuyueBarFix = Utils.findRequiredView(source, R.id.bywy_bar_fix, "field 'myuyueBarFix'");
        view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
        target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
        viewCommonBack = view;
        // A debouncing listener ignores a second tap that arrives straight after the first, so
        // finish is not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.service_webview, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so this guard makes any second call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myuyueBarFix = null;
        target.commonBack = null;
        target.commonTitle = null;
        target.webView = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;

        this.target = null;
    }
}
