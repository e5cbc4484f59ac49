/*
 * Binds FindPassPhoneActivity's phone field and three clickable views from the source view. Clicks
 * on the next, close and back views go to the activity's onViewClicked. unbind undoes this once:
 * first the activity fields, then the listeners, then target.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds FindPassPhoneActivity's views by id and routes clicks on its buttons to onViewClicked.
 */
public class FindPassPhoneActivity_ViewBinding<T extends FindPassPhoneActivity> implements Unbinder {
  /**
   * Null after unbind. The null check at the start of unbind relies on it.
   */
  protected T target;

  private View viewFindpassphoneBack;
  private View viewCloseFindphone;
  private View viewFindPassNext;

  @UiThread
  public FindPassPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone EditText takes no listener, so only the three clickable views get saved view
    // fields.
    target.findPassPhone = Utils.findRequiredViewAsType(source, R.id.find_pass_phone, "field 'findPassPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_pass_next, "field 'findPassNext' and method 'onViewClicked'");
    target.findPassNext = Utils.castView(view, R.id.find_pass_next, "field 'findPassNext'", Button.class);
    viewFindPassNext = view;
    // Each listener captures the final target parameter, so it keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView fails at bind time if close_findphone or findpassphone_back is not an ImageView in
    // the layout.
    view = Utils.findRequiredView(source, R.id.close_findphone, "field 'closeFindphone' and method 'onViewClicked'");
    target.closeFindphone = Utils.castView(view, R.id.close_findphone, "field 'closeFindphone'", ImageView.class);
    viewCloseFindphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpassphone_back, "field 'findpassphoneBack' and method 'onViewClicked'");
    target.findpassphoneBack = Utils.castView(view, R.id.findpassphone_back, "field 'findpassphoneBack'", ImageView.class);
    viewFindpassphoneBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind instead of dereferencing the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.findPassPhone = null;
    target.findPassNext = null;
    target.closeFindphone = null;
    target.findpassphoneBack = null;

    // Listeners are detached in the reverse of binding order. Each view is handled on its own, so
    // the order has no effect.
    viewFindpassphoneBack.setOnClickListener(null);
    viewFindpassphoneBack = null;
    viewCloseFindphone.setOnClickListener(null);
    viewCloseFindphone = null;
    viewFindPassNext.setOnClickListener(null);
    viewFindPassNext = null;

    this.target = null;
  }
}
