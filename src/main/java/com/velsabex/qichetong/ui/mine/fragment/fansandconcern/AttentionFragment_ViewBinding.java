/*
 * ButterKnife view binding for AttentionFragment. The constructor assigns the PullListView and
 * PullToRefreshLayout from the source view to the fragment's fields, and throws if either is
 * missing or mistyped. unbind clears them and the stored target.
 */
package com.velsabex.qichetong.ui.mine.fragment.fansandconcern;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class AttentionFragment_ViewBinding<T extends AttentionFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AttentionFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.pullListView = Utils.findRequiredViewAsType(source, R.id.pullListView, "field 'pullListView'", PullListView.class);
        target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled on the first unbind, so calling unbind twice raises
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pullListView = null;
        target.pullToRefreshLayout = null;

        this.target = null;
    }
}
