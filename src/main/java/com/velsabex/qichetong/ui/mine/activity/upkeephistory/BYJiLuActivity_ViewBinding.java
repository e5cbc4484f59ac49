/*
 * Wires BYJiLuActivity's fields to views by id. The constructor looks up eleven required views and
 * casts each to its field type. It also attaches a debounced click listener on the back container
 * that calls the target's onViewClicked, which finishes the activity. unbind nulls those fields,
 * detaches the listener and can run only once.
 */
package com.velsabex.qichetong.ui.mine.activity.upkeephistory;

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

public class BYJiLuActivity_ViewBinding<T extends BYJiLuActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back view gets a private reference, because it is the only view here with a listener
   * that unbind must remove.
   */
  private View commonBackView;

  @UiThread
  public BYJiLuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the layout set in loadViewLayout
    // must contain every id used below.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // These views get no listener here; the activity attaches the car header's click handler
    // itself in bindViews.
    target.carRootView = Utils.findRequiredViewAsType(source, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.bootView = Utils.findRequiredViewAsType(source, R.id.baoyangjilu_bootview, "field 'bootView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.baoyangjilu_titleview, "field 'titleView'", LinearLayout.class);
    target.moNiShuJu = Utils.findRequiredViewAsType(source, R.id.baoyangjilu_monishuju, "field 'moNiShuJu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings are single-use, so a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.bootView = null;
    target.titleView = null;
    target.moNiShuJu = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
