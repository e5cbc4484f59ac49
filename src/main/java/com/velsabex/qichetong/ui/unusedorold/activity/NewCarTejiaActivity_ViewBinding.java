/*
 * Connects NewCarTejiaActivity's annotated fields to views found by id in a source view, and sends
 * clicks on common_back to onViewClicked through a debouncing listener. Each lookup throws if its
 * view is missing or of the wrong type, naming the field in the message. unbind reverses this: it
 * nulls the four fields, detaches the click listener and clears target, so calling it a second
 * time throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.PinnedHeaderListView;

public class NewCarTejiaActivity_ViewBinding<T extends NewCarTejiaActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  @UiThread
  public NewCarTejiaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    // The back view is kept here because unbind nulls the activity's field first and still needs
    // this reference to remove the listener.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.leftListview = Utils.findRequiredViewAsType(source, R.id.left_listview, "field 'leftListview'", ListView.class);
    target.pinnedListView = Utils.findRequiredViewAsType(source, R.id.pinnedListView, "field 'pinnedListView'", PinnedHeaderListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.leftListview = null;
    target.pinnedListView = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
