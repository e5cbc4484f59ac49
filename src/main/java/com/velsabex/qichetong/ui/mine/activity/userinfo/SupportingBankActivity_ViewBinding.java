/*
 * Binds SupportingBankActivity's view fields and its back button, following ButterKnife's pattern.
 * The constructor looks up each required view in source, writes it into the activity's fields, and
 * makes common_back call the activity's finish through a debouncing click listener. unbind
 * reverses all of this by nulling the fields and detaching the listener, and it may run only once.
 */
package com.velsabex.qichetong.ui.mine.activity.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class SupportingBankActivity_ViewBinding<T extends SupportingBankActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public SupportingBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another type, so a
    // layout lacking any of these views fails here at bind time.
    target.bankView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'bankView'", RecyclerView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.isDebit = Utils.findRequiredViewAsType(source, R.id.isdebit, "field 'isDebit'", TextView.class);
    target.isCrebit = Utils.findRequiredViewAsType(source, R.id.iscrebit, "field 'isCrebit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'finish'");
    // The clicked view is kept so that unbind can later detach its listener.
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankView = null;
    target.no = null;
    target.name = null;
    target.isDebit = null;
    target.isCrebit = null;

    // Removing the listener drops the anonymous class's reference to target, so the activity is no
    // longer held after unbinding.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
