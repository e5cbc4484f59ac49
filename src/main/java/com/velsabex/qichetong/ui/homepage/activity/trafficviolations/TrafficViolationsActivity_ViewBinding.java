/*
 * Binds the traffic-violation query screen. The constructor stores seven views in the target's
 * fields and sends clicks from five views, including the two text inputs, to the target's
 * onClick(View). Each click source is also kept here so that unbind can detach it. unbind clears
 * the target's fields, removes those listeners and then nulls the target, after which any further
 * unbind throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.trafficviolations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.CarInfoView;

public class TrafficViolationsActivity_ViewBinding<T extends TrafficViolationsActivity> implements Unbinder {
  protected T target;

  private View carInfoViewClick;

  private View engineNoView;

  private View vinView;

  private View queryBtnView;

  private View commonBackView;

  @UiThread
  public TrafficViolationsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // castView fails at bind time if the layout holds a class other than CarInfoView under this
    // id.
    view = Utils.findRequiredView(source, R.id.car_info_view, "field 'carInfoView' and method 'onClick'");
    target.carInfoView = Utils.castView(view, R.id.car_info_view, "field 'carInfoView'", CarInfoView.class);
    carInfoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.engineNoTitle = Utils.findRequiredViewAsType(source, R.id.engine_no_title, "field 'engineNoTitle'", TextView.class);
    // engineNo is an EditText, yet it still gets a click listener, so a tap on the field also
    // reaches onClick with the field as the argument; vin below is handled the same way.
    view = Utils.findRequiredView(source, R.id.engine_no, "field 'engineNo' and method 'onClick'");
    target.engineNo = Utils.castView(view, R.id.engine_no, "field 'engineNo'", EditText.class);
    engineNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vinTitle = Utils.findRequiredViewAsType(source, R.id.vin_title, "field 'vinTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vin, "field 'vin' and method 'onClick'");
    target.vin = Utils.castView(view, R.id.vin, "field 'vin'", EditText.class);
    vinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onClick'");
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", TextView.class);
    queryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the target, so commonBackView is its only reference and has to be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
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
    // A null target means unbind already ran; without this check, the nulled views below would
    // make setOnClickListener fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.carInfoView = null;
    target.engineNoTitle = null;
    target.engineNo = null;
    target.vinTitle = null;
    target.vin = null;
    target.queryBtn = null;

    // Each listener captures target, so removing them keeps a view that outlives the activity from
    // holding on to it.
    carInfoViewClick.setOnClickListener(null);
    carInfoViewClick = null;
    engineNoView.setOnClickListener(null);
    engineNoView = null;
    vinView.setOnClickListener(null);
    vinView = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
