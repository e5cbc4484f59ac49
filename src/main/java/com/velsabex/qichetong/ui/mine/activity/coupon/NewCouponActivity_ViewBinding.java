/*
 * Binds NewCouponActivity's views by id from a root view: a title, four status tabs each made of a
 * text label and an underline image, a pull-to-refresh container, a coupon list and an empty-state
 * text. Five views get clicks, and all of them go to the activity's single onClick. That method
 * receives the tapped view, so it must tell the five apart by its id. unbind nulls every field and
 * detaches each listener, and it throws if called again after clearing.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class NewCouponActivity_ViewBinding<T extends NewCouponActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener. The back
   * button and the three *_btn views are not stored on the activity.
   */
  private View unActivationView;

  private View commonBackView;

  private View unUsedBtnView;

  private View usedBtnView;

  private View timeOutBtnView;

  @UiThread
  public NewCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    // The un-activation tab is the only view here that is both stored in an activity field and
    // clickable. The other three tabs expose their label and underline as fields but take their
    // clicks on separate *_btn views.
    view = Utils.findRequiredView(source, R.id.un_activation, "field 'unActivation' and method 'onClick'");
    target.unActivation = Utils.castView(view, R.id.un_activation, "field 'unActivation'", TextView.class);
    unActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unActivationLine = Utils.findRequiredViewAsType(source, R.id.un_activation_line, "field 'unActivationLine'", ImageView.class);
    target.unUsed = Utils.findRequiredViewAsType(source, R.id.un_used, "field 'unUsed'", TextView.class);
    target.unUsedLine = Utils.findRequiredViewAsType(source, R.id.un_used_line, "field 'unUsedLine'", ImageView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", TextView.class);
    target.usedLine = Utils.findRequiredViewAsType(source, R.id.used_line, "field 'usedLine'", ImageView.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.timeOutLine = Utils.findRequiredViewAsType(source, R.id.time_out_line, "field 'timeOutLine'", ImageView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    // The list and empty state use the ids coupon_recycler_view and empty_view_tv. These are not
    // the recycler_view and empty_view ids used by the coupon-type screen.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // The back button is found only to attach a click, so its message names no field: the activity
    // keeps no field for it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status buttons use the same debounced pattern, so rapid taps on one tab are filtered
    // before they reach onClick.
    view = Utils.findRequiredView(source, R.id.un_used_btn, "method 'onClick'");
    unUsedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_btn, "method 'onClick'");
    usedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_out_btn, "method 'onClick'");
    timeOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled
    // listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.unActivation = null;
    target.unActivationLine = null;
    target.unUsed = null;
    target.unUsedLine = null;
    target.used = null;
    target.usedLine = null;
    target.timeOut = null;
    target.timeOutLine = null;
    target.springView = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Each listener is cleared before its reference is dropped, so none of these views keeps a
    // listener that captures the activity.
    unActivationView.setOnClickListener(null);
    unActivationView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    unUsedBtnView.setOnClickListener(null);
    unUsedBtnView = null;
    usedBtnView.setOnClickListener(null);
    usedBtnView = null;
    timeOutBtnView.setOnClickListener(null);
    timeOutBtnView = null;

    this.target = null;
  }
}
