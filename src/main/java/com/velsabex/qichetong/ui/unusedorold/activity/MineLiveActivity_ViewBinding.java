/*
 * Butter Knife binding for MineLiveActivity: the constructor looks up the back button, title, list
 * view and SpringView in the source view and routes debounced back clicks to onViewClicked, and
 * unbind nulls those fields, detaches the listener and drops the target.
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

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class MineLiveActivity_ViewBinding<T extends MineLiveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener on the view it was attached to.
   */
  private View commonBackView;

  @UiThread
  public MineLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.myYuyueListView = Utils.findRequiredViewAsType(source, R.id.my_yuyue_listView, "field 'myYuyueListView'", ListView.class);
    // findRequiredViewAsType checks the view's class, so my_yuyue_springview must be a SpringView
    // in the layout or binding throws.
    target.myYuyueSpringview = Utils.findRequiredViewAsType(source, R.id.my_yuyue_springview, "field 'myYuyueSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;
    target.myYuyueSpringview = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
