/*
 * Wires the views of TakeSendCarApplyFragment's layout into that fragment's fields and sends
 * clicks on four of them to its single onClick handler. The constructor looks up each view by id
 * in the given root and assigns it to the target. Views that also take clicks are kept in extra
 * reference fields so that unbind can detach their listeners. unbind reverses the binding by
 * nulling every bound field and listener, and it may run once per binding: a second call throws
 * IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.takesendcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TakeSendCarApplyFragment_ViewBinding<T extends TakeSendCarApplyFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.carRootView because unbind nulls the target's fields before it detaches
   * listeners; the three reference fields below exist for the same reason.
   */
  private View carRootViewRef;

  private View applyRemminderMoreRef;

  private View submitRef;

  private View applyPromptMoreRef;

  /**
   * Each required lookup throws an exception naming the field from its description string when the
   * id is missing from source or the view has another type, so the layout and the fields must stay
   * in step.
   */
  @UiThread
  public TakeSendCarApplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.applyLoginedLayout = Utils.findRequiredViewAsType(source, R.id.apply_logined_layout, "field 'applyLoginedLayout'", LinearLayout.class);
    target.edriverLogo = Utils.findRequiredViewAsType(source, R.id.edriver_logo, "field 'edriverLogo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootViewRef = view;
    // Debouncing drops a click that arrives before the previous one has been handled.
    // target.onClick receives the clicked view, and since four sources share it, onClick must tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.serviceTimeTitle = Utils.findRequiredViewAsType(source, R.id.service_time_title, "field 'serviceTimeTitle'", TextView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.applyReminderTitle = Utils.findRequiredViewAsType(source, R.id.apply_reminder_title, "field 'applyReminderTitle'", TextView.class);
    target.applyReminderContent = Utils.findRequiredViewAsType(source, R.id.apply_reminder_content, "field 'applyReminderContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_reminder_more, "field 'applyRemminderMore' and method 'onClick'");
    target.applyRemminderMore = Utils.castView(view, R.id.apply_reminder_more, "field 'applyRemminderMore'", TextView.class);
    applyRemminderMoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit field is bound to the apply_submit id, so renaming either side breaks this lookup
    // at runtime, not at build time.
    view = Utils.findRequiredView(source, R.id.apply_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.apply_submit, "field 'submit'", TextView.class);
    submitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyPrompt = Utils.findRequiredViewAsType(source, R.id.apply_prompt, "field 'applyPrompt'", TextView.class);
    target.applyPromptContent = Utils.findRequiredViewAsType(source, R.id.apply_prompt_content, "field 'applyPromptContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_prompt_more, "field 'applyPromptMore' and method 'onClick'");
    target.applyPromptMore = Utils.castView(view, R.id.apply_prompt_more, "field 'applyPromptMore'", TextView.class);
    applyPromptMoreRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because after the first one this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.applyLoginedLayout = null;
    target.edriverLogo = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.serviceTimeTitle = null;
    target.serviceTime = null;
    target.applyReminderTitle = null;
    target.applyReminderContent = null;
    target.applyRemminderMore = null;
    target.submit = null;
    target.applyPrompt = null;
    target.applyPromptContent = null;
    target.applyPromptMore = null;

    // Detaching the listeners still works after the fields are nulled because the reference fields
    // hold the views. Without this step each listener, which captures target, would keep the
    // fragment reachable from its view.
    carRootViewRef.setOnClickListener(null);
    carRootViewRef = null;
    applyRemminderMoreRef.setOnClickListener(null);
    applyRemminderMoreRef = null;
    submitRef.setOnClickListener(null);
    submitRef = null;
    applyPromptMoreRef.setOnClickListener(null);
    applyPromptMoreRef = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
