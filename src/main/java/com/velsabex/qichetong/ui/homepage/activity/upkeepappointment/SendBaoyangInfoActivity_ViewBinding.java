/*
 * Binds the views of an appointment-sending screen to fields of a SendBaoyangInfoActivity and
 * wires six of them to that activity's single click handler, using Butterknife's helper utilities.
 * The constructor looks up each view by resource id, checks its type, and stores it in the
 * target's field; clickable views are also kept in this object so their listeners can be removed
 * later. unbind reverses all of it and may run only once per binding.
 */
package com.velsabex.qichetong.ui.homepage.activity.upkeepappointment;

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

public class SendBaoyangInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run; unbind uses the null value to detect a
   * repeated call.
   */
  private SendBaoyangInfoActivity target;

  /**
   * This and the five fields below hold the views that received click listeners, so unbind can
   * detach those listeners without going through the target's fields, which it has already nulled.
   */
  private View viewCommonBack;

  private View viewCarRootView;

  private View viewTimeShop;

  private View viewTimeLinear;

  private View viewTimeLinear1;

  private View viewSendBaoyanginfo;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public SendBaoyangInfoActivity_ViewBinding(SendBaoyangInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendBaoyangInfoActivity_ViewBinding(final SendBaoyangInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing from the
    // source hierarchy; it names both the field and the handler method this view serves.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView fails if the found view is not a LinearLayout, so a layout change to the element's
    // type breaks binding here rather than at first use.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // The debouncing listener ignores a further click that arrives right after one it already
    // handled, which guards against double-taps firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click listeners forward to the same onViewClicked, so that method has to tell
        // the views apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType performs the lookup and the type check in one call and is used for
    // views that need no listener.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onViewClicked'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    viewCarRootView = view;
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
    // The resource id and the field name differ here: baoyang_scrollview fills scrollView, and
    // baoyang_bmapView below fills mapView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.baoyang_scrollview, "field 'scrollView'", ScrollView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.timeShopTxt = Utils.findRequiredViewAsType(source, R.id.time_shop_txt, "field 'timeShopTxt'", TextView.class);
    target.timeShopSanjiao = Utils.findRequiredViewAsType(source, R.id.time_shop_sanjiao, "field 'timeShopSanjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_shop, "field 'timeShop' and method 'onViewClicked'");
    target.timeShop = Utils.castView(view, R.id.time_shop, "field 'timeShop'", LinearLayout.class);
    viewTimeShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.timeSanjiao = Utils.findRequiredViewAsType(source, R.id.time_sanjiao, "field 'timeSanjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClicked'");
    target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", LinearLayout.class);
    viewTimeLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.time_txt1, "field 'timeTxt1'", TextView.class);
    target.timeSanjiao1 = Utils.findRequiredViewAsType(source, R.id.time_sanjiao1, "field 'timeSanjiao1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_linear1, "field 'timeLinear1' and method 'onViewClicked'");
    target.timeLinear1 = Utils.castView(view, R.id.time_linear1, "field 'timeLinear1'", LinearLayout.class);
    viewTimeLinear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound as a TextView yet still receives a click listener, like the layout
    // containers above.
    view = Utils.findRequiredView(source, R.id.send_baoyanginfo, "field 'sendBaoyanginfo' and method 'onViewClicked'");
    target.sendBaoyanginfo = Utils.castView(view, R.id.send_baoyanginfo, "field 'sendBaoyanginfo'", TextView.class);
    viewSendBaoyanginfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeGuwenTxt = Utils.findRequiredViewAsType(source, R.id.time_guwen_txt, "field 'timeGuwenTxt'", TextView.class);
    target.timeGuwen = Utils.findRequiredViewAsType(source, R.id.time_guwen, "field 'timeGuwen'", LinearLayout.class);
    target.promptText = Utils.findRequiredViewAsType(source, R.id.prompt_text, "field 'promptText'", TextView.class);
    target.baoyangLiuyan = Utils.findRequiredViewAsType(source, R.id.baoyang_liuyan, "field 'baoyangLiuyan'", EditText.class);
    // The Baidu map view is found and type-checked like any other view.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.baoyang_bmapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    SendBaoyangInfoActivity target = this.target;
    // A second unbind call on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, the binding
    // already counts as unbound.
    this.target = null;

    // After these assignments the activity's view fields read null, so any activity code that runs
    // after unbind must not use them.
    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.scrollView = null;
    target.baseHeaderRel = null;
    target.timeShopTxt = null;
    target.timeShopSanjiao = null;
    target.timeShop = null;
    target.timeTxt = null;
    target.timeSanjiao = null;
    target.timeLinear = null;
    target.timeTxt1 = null;
    target.timeSanjiao1 = null;
    target.timeLinear1 = null;
    target.sendBaoyanginfo = null;
    target.timeGuwenTxt = null;
    target.timeGuwen = null;
    target.promptText = null;
    target.baoyangLiuyan = null;
    target.mapView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity as target.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewCarRootView.setOnClickListener(null);
    viewCarRootView = null;
    viewTimeShop.setOnClickListener(null);
    viewTimeShop = null;
    viewTimeLinear.setOnClickListener(null);
    viewTimeLinear = null;
    viewTimeLinear1.setOnClickListener(null);
    viewTimeLinear1 = null;
    viewSendBaoyanginfo.setOnClickListener(null);
    viewSendBaoyanginfo = null;
  }
}
