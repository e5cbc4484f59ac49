/*
 * Binds the back view, the title, the wodequanyi_bootview layout and the empty_view_tv text of a
 * CJBBFActivity into its fields, and sends debounced back taps to onViewClicked. Construction
 * throws if any of these ids is missing or is of another view class. unbind clears the four fields
 * and the listener, and throws if called again.
 */
package com.velsabex.qichetong.ui.mine.activity.rights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class CJBBFActivity_ViewBinding<T extends CJBBFActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public CJBBFActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view needs both a typed field and a listener, so it is looked up once and cast, and
    // the raw view is kept in viewCommonBack for unbind.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.bootLayout = Utils.findRequiredViewAsType(source, R.id.wodequanyi_bootview, "field 'bootLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.bootLayout = null;
    target.emptyView = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
