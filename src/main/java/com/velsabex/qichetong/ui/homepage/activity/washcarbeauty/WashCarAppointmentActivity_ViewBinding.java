/*
 * Connects a wash-car appointment screen's views to its activity. The constructor looks up each
 * required view by resource id under the given root, casts it and stores it in a field of the
 * target. Five of those views also get click listeners that forward to the target's single onClick
 * handler, and this object keeps references to them so unbind can detach the listeners later.
 * unbind clears every field the constructor set, removes those listeners and drops the target, so
 * a binding is meant to be built once and unbound once.
 */
package com.velsabex.qichetong.ui.homepage.activity.washcarbeauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velsabex.qichetong.R;

public class WashCarAppointmentActivity_ViewBinding<T extends WashCarAppointmentActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; the constructor sets it and unbind sets it to null,
   * and that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * References to the views given click listeners, kept only so unbind can remove them; they are
   * held here rather than read back from the target because the back button has no field there.
   */
  private View carRootClickedView;

  private View shopBtnClickedView;

  private View timeBtnClickedView;

  private View commitBtnClickedView;

  private View commonBackClickedView;

  @UiThread
  public WashCarAppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // Views that are both a field and a click source are fetched once as a plain View and then
    // cast for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootClickedView = view;
    // The debouncing listener drops extra taps that arrive before it re-enables itself, so a quick
    // double tap on the car row reaches onClick once.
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'shopBtn' and method 'onClick'");
    target.shopBtn = Utils.castView(view, R.id.shop_btn, "field 'shopBtn'", LinearLayout.class);
    shopBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.shopPic = Utils.findRequiredViewAsType(source, R.id.shop_pic, "field 'shopPic'", TextView.class);
    target.shopTxt = Utils.findRequiredViewAsType(source, R.id.shop_txt, "field 'shopTxt'", TextView.class);
    target.shopSelectPic = Utils.findRequiredViewAsType(source, R.id.shop_select_pic, "field 'shopSelectPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'timeBtn' and method 'onClick'");
    target.timeBtn = Utils.castView(view, R.id.time_btn, "field 'timeBtn'", LinearLayout.class);
    timeBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'timeTitle'", TextView.class);
    target.timePic = Utils.findRequiredViewAsType(source, R.id.time_pic, "field 'timePic'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.timeSelectPic = Utils.findRequiredViewAsType(source, R.id.time_select_pic, "field 'timeSelectPic'", ImageView.class);
    target.slotBtn = Utils.findRequiredViewAsType(source, R.id.slot_btn, "field 'slotBtn'", LinearLayout.class);
    target.slotTitle = Utils.findRequiredViewAsType(source, R.id.slot_title, "field 'slotTitle'", TextView.class);
    target.slotPic = Utils.findRequiredViewAsType(source, R.id.slot_pic, "field 'slotPic'", TextView.class);
    target.slotTxt = Utils.findRequiredViewAsType(source, R.id.slot_txt, "field 'slotTxt'", TextView.class);
    target.slotSelectPic = Utils.findRequiredViewAsType(source, R.id.slot_select_pic, "field 'slotSelectPic'", ImageView.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for clicks: nothing is stored in the target, so unbind reaches
    // it only through commonBackClickedView.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackClickedView = view;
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
    // Reading the field into a local first lets the null check below catch a second unbind call,
    // which then throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.scrollView = null;
    target.mapView = null;
    target.shopBtn = null;
    target.shopTitle = null;
    target.shopPic = null;
    target.shopTxt = null;
    target.shopSelectPic = null;
    target.timeBtn = null;
    target.timeTitle = null;
    target.timePic = null;
    target.timeTxt = null;
    target.timeSelectPic = null;
    target.slotBtn = null;
    target.slotTitle = null;
    target.slotPic = null;
    target.slotTxt = null;
    target.slotSelectPic = null;
    target.promptText = null;
    target.content = null;
    target.commitBtn = null;

    // Listeners are removed as well as references cleared, because each anonymous listener
    // captures the target activity and would keep it reachable from these views.
    carRootClickedView.setOnClickListener(null);
    carRootClickedView = null;
    shopBtnClickedView.setOnClickListener(null);
    shopBtnClickedView = null;
    timeBtnClickedView.setOnClickListener(null);
    timeBtnClickedView = null;
    commitBtnClickedView.setOnClickListener(null);
    commitBtnClickedView = null;
    commonBackClickedView.setOnClickListener(null);
    commonBackClickedView = null;

    // Clearing target last is what makes any later unbind fail the check at its start.
    this.target = null;
  }
}
