/*
 * Looks up five views in the given source view and stores each one in a field of the
 * ChooseStoreActivity target, then clears those fields on unbind. The constructor must run after
 * the layout holding these ids has been set, and unbind may be called only once for each binding.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ChooseStoreActivity_ViewBinding<T extends ChooseStoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in the error message.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.choose_store_sure = Utils.findRequiredViewAsType(source, R.id.choose_store_sure, "field 'choose_store_sure'", Button.class);
    target.choose_store_cancle = Utils.findRequiredViewAsType(source, R.id.choose_store_cancle, "field 'choose_store_cancle'", Button.class);
    target.choose_store_pullListView = Utils.findRequiredViewAsType(source, R.id.choose_store_pullListView, "field 'choose_store_pullListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.common_back = null;
    target.common_title = null;
    target.choose_store_sure = null;
    target.choose_store_cancle = null;
    target.choose_store_pullListView = null;

    this.target = null;
  }
}
