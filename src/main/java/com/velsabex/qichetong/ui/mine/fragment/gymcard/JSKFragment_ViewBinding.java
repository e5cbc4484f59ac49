/*
 * Connects JSKFragment's four view fields to views in a given root by id, and clears them again.
 * The constructor looks up each id as a required view of the stated type. unbind nulls the fields
 * and drops the target, so it works only once.
 */
package com.velsabex.qichetong.ui.mine.fragment.gymcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class JSKFragment_ViewBinding<T extends JSKFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JSKFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if source lacks the id or holds a different view type, so the
    // layout must contain all four.
    target.lexiangshenghui_login_success = Utils.findRequiredViewAsType(source, R.id.lexiangshenghui_login_success, "field 'lexiangshenghui_login_success'", LinearLayout.class);
    target.lexiangshenghui_login_failed = Utils.findRequiredViewAsType(source, R.id.lexiangshenghui_login_failed, "field 'lexiangshenghui_login_failed'", LinearLayout.class);
    target.lexiangshenghuo_list = Utils.findRequiredViewAsType(source, R.id.lexiangshenghuo_list, "field 'lexiangshenghuo_list'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lexiangshenghui_login_success = null;
    target.lexiangshenghui_login_failed = null;
    target.lexiangshenghuo_list = null;
    target.emptyView = null;

    this.target = null;
  }
}
