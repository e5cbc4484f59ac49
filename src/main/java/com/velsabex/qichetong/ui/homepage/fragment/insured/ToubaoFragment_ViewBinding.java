/*
 * Binds the insured-order fragment's widgets: each one is found by resource ID under the root
 * view, cast to its class and written into the target fragment's field. Seven of them (the picture
 * selector, five row layouts and the submit button) send clicks to one onClick method. The
 * constructor binds everything at once. unbind nulls every field, detaches all seven listeners
 * through views saved here, and fails if called twice.
 */
package com.velsabex.qichetong.ui.homepage.fragment.insured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * The generic bound lets a fragment subclass reuse this binding, because only fields declared on
 * ToubaoFragment are assigned.
 */
public class ToubaoFragment_ViewBinding<T extends ToubaoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes, and null afterwards.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can reach the exact views whose listeners it
   * must clear, even after the fragment's fields are nulled.
   */
  private View viewSelectPic;

  private View viewSimulateRelative;

  private View viewShopRelative;

  private View viewSeriesRelative;

  private View viewTimeRelative;

  private View viewBeforeRelative;

  private View viewButton;

  /**
   * Must run on the main thread with the inflated layout as source. A missing ID or a view of the
   * wrong class makes findRequiredView or castView throw IllegalStateException, and the quoted
   * text names the failing field. Each widget's field must accept the class given here:
   * toubao_txt_number is cast to EditText, while toubao_before is cast to TextView.
   */
  @UiThread
  public ToubaoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toubao_relative_number, "field 'number_relative'");
    target.number_relative = Utils.castView(view, R.id.toubao_relative_number, "field 'number_relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toubao_txt_number, "field 'number_tv'");
    target.number_tv = Utils.castView(view, R.id.toubao_txt_number, "field 'number_tv'", EditText.class);
    // A clickable view is saved, then given its listener. A field without a method binding, such
    // as number_tv above, has neither step.
    view = Utils.findRequiredView(source, R.id.select_pic, "field 'selectPic' and method 'onClick'");
    target.selectPic = Utils.castView(view, R.id.select_pic, "field 'selectPic'", ImageView.class);
    viewSelectPic = view;
    // The debouncing listener drops a click arriving before the previous one has been handled on
    // the main thread. Its gate is shared, so a tap on any of the seven clickable views briefly
    // blocks the other six.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the tapped view to the same onClick, so the fragment must
        // branch on that view to know which row or button was used.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_relative_shop, "field 'shop_relative' and method 'onClick'");
    target.shop_relative = Utils.castView(view, R.id.toubao_relative_shop, "field 'shop_relative'", RelativeLayout.class);
    viewShopRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_txt_shop, "field 'shop_tv'");
    target.shop_tv = Utils.castView(view, R.id.toubao_txt_shop, "field 'shop_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toubao_relative_series, "field 'series_relative' and method 'onClick'");
    target.series_relative = Utils.castView(view, R.id.toubao_relative_series, "field 'series_relative'", RelativeLayout.class);
    viewSeriesRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_txt_series, "field 'series_tv'");
    target.series_tv = Utils.castView(view, R.id.toubao_txt_series, "field 'series_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toubao_relative_time, "field 'time_relative' and method 'onClick'");
    target.time_relative = Utils.castView(view, R.id.toubao_relative_time, "field 'time_relative'", RelativeLayout.class);
    viewTimeRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_time, "field 'time_tv'");
    target.time_tv = Utils.castView(view, R.id.toubao_time, "field 'time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toubao_relative_before, "field 'before_relative' and method 'onClick'");
    target.before_relative = Utils.castView(view, R.id.toubao_relative_before, "field 'before_relative'", RelativeLayout.class);
    viewBeforeRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_before, "field 'before_et'");
    target.before_et = Utils.castView(view, R.id.toubao_before, "field 'before_et'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toubao_relative_simulate, "field 'simulate_relative' and method 'onClick'");
    target.simulate_relative = Utils.castView(view, R.id.toubao_relative_simulate, "field 'simulate_relative'", RelativeLayout.class);
    viewSimulateRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toubao_simulate, "field 'simulate_tv'");
    target.simulate_tv = Utils.castView(view, R.id.toubao_simulate, "field 'simulate_tv'", TextView.class);
    // The phone views and the prompt text have no listener and are only read or updated by the
    // fragment.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toubao_relative_phone, "field 'phone_relative'");
    target.phone_relative = Utils.castView(view, R.id.toubao_relative_phone, "field 'phone_relative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.toubao_phone, "field 'phone_et'");
    target.phone_et = Utils.castView(view, R.id.toubao_phone, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.prompt_text, "field 'promptText'");
    target.promptText = Utils.castView(view, R.id.prompt_text, "field 'promptText'", TextView.class);
    // The last clickable view, bound as a Button, also goes through onClick.
    view = Utils.findRequiredView(source, R.id.toubao_button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.toubao_button, "field 'button'", Button.class);
    viewButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields keeps a destroyed view tree from staying reachable through the
    // fragment.
    target.number_relative = null;
    target.number_tv = null;
    target.selectPic = null;
    target.shop_relative = null;
    target.shop_tv = null;
    target.series_relative = null;
    target.series_tv = null;
    target.time_relative = null;
    target.time_tv = null;
    target.before_relative = null;
    target.before_et = null;
    target.simulate_relative = null;
    target.simulate_tv = null;
    target.phoneLayout = null;
    target.phone_relative = null;
    target.phone_et = null;
    target.promptText = null;
    target.button = null;

    // Each saved view gets a null listener, so the captured target is no longer referenced from
    // the views. The target's own fields can't be used here since they were just cleared.
    viewSelectPic.setOnClickListener(null);
    viewSelectPic = null;
    viewShopRelative.setOnClickListener(null);
    viewShopRelative = null;
    viewSeriesRelative.setOnClickListener(null);
    viewSeriesRelative = null;
    viewTimeRelative.setOnClickListener(null);
    viewTimeRelative = null;
    viewBeforeRelative.setOnClickListener(null);
    viewBeforeRelative = null;
    viewSimulateRelative.setOnClickListener(null);
    viewSimulateRelative = null;
    viewButton.setOnClickListener(null);
    viewButton = null;

    // Cleared last, so the fragment is released and later calls fail the check above.
    this.target = null;
  }
}
