/*
 * Connects TempcarFragment's view fields to views in its layout, sends clicks on the car card, the
 * query button and the apply button to its onViewClicked, and undoes all of this on unbind. The
 * constructor looks up each required view by id and casts it to its field's type. The three
 * clickable views are also kept in fields of their own so unbind can detach their listeners.
 * unbind sets every view field on the target to null, removes the listeners and clears target, so
 * a second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TempcarFragment_ViewBinding<T extends TempcarFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields are kept only so unbind can remove the listeners it set.
   */
  private View carRootViewClick;
  private View zulinButtonClick;
  private View applyButtonClick;

  @UiThread
  public TempcarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onViewClicked'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootViewClick = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // posting, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zulin_button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.zulin_button, "field 'button'", Button.class);
    zulinButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearGetOrder = Utils.findRequiredViewAsType(source, R.id.linear_get_order, "field 'linearGetOrder'", LinearLayout.class);
    target.linearNoData = Utils.findRequiredViewAsType(source, R.id.linear_order_nodata, "field 'linearNoData'", LinearLayout.class);
    target.linearResult = Utils.findRequiredViewAsType(source, R.id.linear_order_result, "field 'linearResult'", LinearLayout.class);
    target.txtOrderShop = Utils.findRequiredViewAsType(source, R.id.txtOrderShop, "field 'txtOrderShop'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txtOrderNum, "field 'txtOrderNum'", TextView.class);
    target.txtOrderStart = Utils.findRequiredViewAsType(source, R.id.txtOrderStart, "field 'txtOrderStart'", TextView.class);
    target.txtOrderEnd = Utils.findRequiredViewAsType(source, R.id.txtOrderEnd, "field 'txtOrderEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'applyButton' and method 'onViewClicked'");
    target.applyButton = Utils.castView(view, R.id.apply_button, "field 'applyButton'", Button.class);
    applyButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_no_data, "field 'txtNodata'", TextView.class);
    target.linearRefuse = Utils.findRequiredViewAsType(source, R.id.linear_refuse, "field 'linearRefuse'", LinearLayout.class);
    target.tempcar_tv = Utils.findRequiredViewAsType(source, R.id.tempcar_tv, "field 'tempcar_tv'", TextView.class);
    target.tempcar_title_tv = Utils.findRequiredViewAsType(source, R.id.tempcar_title, "field 'tempcar_title_tv'", TextView.class);
    target.tempcar_reminder_tv = Utils.findRequiredViewAsType(source, R.id.tempcar_reminder, "field 'tempcar_reminder_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, which makes this check catch a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.button = null;
    target.linearGetOrder = null;
    target.linearNoData = null;
    target.linearResult = null;
    target.txtOrderShop = null;
    target.txtOrderNum = null;
    target.txtOrderStart = null;
    target.txtOrderEnd = null;
    target.applyButton = null;
    target.txtNodata = null;
    target.linearRefuse = null;
    target.tempcar_tv = null;
    target.tempcar_title_tv = null;
    target.tempcar_reminder_tv = null;

    // The listeners are removed because each anonymous listener holds a reference to target.
    carRootViewClick.setOnClickListener(null);
    carRootViewClick = null;
    zulinButtonClick.setOnClickListener(null);
    zulinButtonClick = null;
    applyButtonClick.setOnClickListener(null);
    applyButtonClick = null;

    this.target = null;
  }
}
