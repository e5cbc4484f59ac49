/*
 * Connects UpkeepShisuanFragment's table and scroll-view fields to its inflated layout and later
 * clears them. The constructor looks up both ids in source. unbind nulls both fields and then
 * target, so a second unbind throws.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.tablelayout.TableLayout;

public class UpkeepShisuanFragment_ViewBinding<T extends UpkeepShisuanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpkeepShisuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised if main_table is absent or is not a
    // TableLayout.
    target.mainTable = Utils.findRequiredViewAsType(source, R.id.main_table, "field 'mainTable'", TableLayout.class);
    target.shisuanScrollview = Utils.findRequiredViewAsType(source, R.id.shisuan_scrollview, "field 'shisuanScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise write into a fragment already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTable = null;
    target.shisuanScrollview = null;

    this.target = null;
  }
}
