/*
 * Connects FindPassFragment to its layout: the constructor finds six required views by id, stores
 * them in the fragment's fields, and gives four of them a click listener that forwards to
 * onViewClicked. unbind reverses this by clearing the fields, removing each listener and dropping
 * its own references. Its own references are needed because the fragment's fields are cleared
 * first, while the listeners still have to be removed afterwards.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class FindPassFragment_ViewBinding<T extends FindPassFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener from this same view.
   */
  private View closeFindpassView;

  private View findCodeBtnView;

  private View newpassBtnView;

  private View findpassBackView;

  @UiThread
  public FindPassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the field, remembered, then given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.close_findpass, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close_findpass, "field 'close'", ImageView.class);
    closeFindpassView = view;
    // The debouncing listener drops a click that comes before the main thread has run again after
    // the previous one, so a fast double tap normally yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.findCode = Utils.findRequiredViewAsType(source, R.id.find_code, "field 'findCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_code_btn, "field 'findCodeBtn' and method 'onViewClicked'");
    target.findCodeBtn = Utils.castView(view, R.id.find_code_btn, "field 'findCodeBtn'", TextView.class);
    findCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newpass_btn, "field 'newpassBtn' and method 'onViewClicked'");
    target.newpassBtn = Utils.castView(view, R.id.newpass_btn, "field 'newpassBtn'", Button.class);
    newpassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpass_back, "field 'findpassBack' and method 'onViewClicked'");
    target.findpassBack = Utils.castView(view, R.id.findpass_back, "field 'findpassBack'", ImageView.class);
    findpassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.close = null;
    target.findCode = null;
    target.findCodeBtn = null;
    target.etNewpass = null;
    target.newpassBtn = null;
    target.findpassBack = null;

    // Listeners are removed so that the views no longer hold this binding and, through it, the
    // fragment.
    closeFindpassView.setOnClickListener(null);
    closeFindpassView = null;
    findCodeBtnView.setOnClickListener(null);
    findCodeBtnView = null;
    newpassBtnView.setOnClickListener(null);
    newpassBtnView = null;
    findpassBackView.setOnClickListener(null);
    findpassBackView = null;

    this.target = null;
  }
}
