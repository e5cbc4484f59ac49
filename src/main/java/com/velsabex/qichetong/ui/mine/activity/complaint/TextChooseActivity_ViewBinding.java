/*
 * Binds a screen holding a title text, a list view and a second text view onto the activity, and
 * routes taps on the common_back view to its onClick(View). unbind nulls the three fields,
 * detaches that listener and clears target, and throws if it is called twice.
 */
package com.velsabex.qichetong.ui.mine.activity.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TextChooseActivity_ViewBinding<T extends TextChooseActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public TextChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.shopRecyclerView = Utils.findRequiredViewAsType(source, R.id.text_choose_listview, "field 'shopRecyclerView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // The common_back view has no field on the activity, only a click method. This private
    // reference is therefore the only handle unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.shopRecyclerView = null;
    target.emptyView = null;

    // Dropping the listener releases the target captured by the anonymous class.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
