/*
 * Binds the three views LeXiangSHFragment needs, two login-state panels and the list, by id into
 * its fields; unbind clears them and throws if it is called a second time.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class LeXiangSHFragment_ViewBinding<T extends LeXiangSHFragment> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public LeXiangSHFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lexiangshenghui_login_success = Utils.findRequiredViewAsType(source, R.id.lexiangshenghui_login_success, "field 'lexiangshenghui_login_success'", LinearLayout.class);
    target.lexiangshenghui_login_failed = Utils.findRequiredViewAsType(source, R.id.lexiangshenghui_login_failed, "field 'lexiangshenghui_login_failed'", LinearLayout.class);
    // Every lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field.
    target.lexiangshenghuo_list = Utils.findRequiredViewAsType(source, R.id.lexiangshenghuo_list, "field 'lexiangshenghuo_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lexiangshenghui_login_success = null;
    target.lexiangshenghui_login_failed = null;
    target.lexiangshenghuo_list = null;

    this.target = null;
  }
}
