/*
 * Connects the views of a MineYuyueActivity to its fields and the back button's click to
 * onViewClicked, and undoes this in unbind. The constructor looks up each required id in the
 * source view; unbind nulls the fields and removes the listener, and may run only once.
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

public class MineYuyueActivity_ViewBinding<T extends MineYuyueActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public MineYuyueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is kept in viewCommonBack so that unbind can detach its listener;
    // DebouncingOnClickListener guards against repeated rapid clicks.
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
    target.myYuyueListView = Utils.findRequiredViewAsType(source, R.id.my_yuyue_listView, "field 'myYuyueListView'", ListView.class);
    target.myYuyueSpringview = Utils.findRequiredViewAsType(source, R.id.my_yuyue_springview, "field 'myYuyueSpringview'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.myYuyueListView = null;
    target.myYuyueSpringview = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
