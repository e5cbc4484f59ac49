/*
 * Looks up each required child view of the given source by resource id, casts it to the expected
 * widget type and stores it in the matching field of the target activity, so the activity can use
 * those widgets once the constructor returns. Seven of the views also get a debouncing click
 * listener that forwards to target.onViewClicked. Each of those views is also kept in a private
 * field so unbind can detach its listener later. unbind reverses the work: it nulls the target's
 * widget fields, removes each stored listener and then rejects any second call.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ByProductYuyueActivity_ViewBinding<T extends ByProductYuyueActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; it is the same object stored in
   * target.commonBack.
   */
  private View commonBackView;

  /**
   * Same role as commonBackView, for the view with id by_time_shop; the other private View fields
   * below follow the same pattern.
   */
  private View timeShopView;

  private View timeLinearView;

  private View timeLinear1View;

  private View sendBaoyanginfoView;

  private View timeGuwenView;

  private View byTimeCarView;

  @UiThread
  public ByProductYuyueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the one lookup can be cast into the target field, saved
    // for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset has run, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked, so the activity must tell the
        // sources apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept here,
    // because unbind only needs to null the target field for them.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.timeShopTxt = Utils.findRequiredViewAsType(source, R.id.by_time_shop_txt, "field 'timeShopTxt'", TextView.class);
    target.timeShopSanjiao = Utils.findRequiredViewAsType(source, R.id.by_time_shop_sanjiao, "field 'timeShopSanjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.by_time_shop, "field 'timeShop' and method 'onViewClicked'");
    target.timeShop = Utils.castView(view, R.id.by_time_shop, "field 'timeShop'", LinearLayout.class);
    timeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.by_time_txt, "field 'timeTxt'", TextView.class);
    target.timeSanjiao = Utils.findRequiredViewAsType(source, R.id.by_time_sanjiao, "field 'timeSanjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.by_time_linear, "field 'timeLinear' and method 'onViewClicked'");
    target.timeLinear = Utils.castView(view, R.id.by_time_linear, "field 'timeLinear'", LinearLayout.class);
    timeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.by_time_txt1, "field 'timeTxt1'", TextView.class);
    target.timeSanjiao1 = Utils.findRequiredViewAsType(source, R.id.by_time_sanjiao1, "field 'timeSanjiao1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.by_time_linear1, "field 'timeLinear1' and method 'onViewClicked'");
    target.timeLinear1 = Utils.castView(view, R.id.by_time_linear1, "field 'timeLinear1'", LinearLayout.class);
    timeLinear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_send_baoyanginfo, "field 'sendBaoyanginfo' and method 'onViewClicked'");
    target.sendBaoyanginfo = Utils.castView(view, R.id.by_send_baoyanginfo, "field 'sendBaoyanginfo'", TextView.class);
    sendBaoyanginfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeGuwenTxt = Utils.findRequiredViewAsType(source, R.id.by_time_guwen_txt, "field 'timeGuwenTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_time_guwen, "field 'timeGuwen' and method 'onViewClicked'");
    target.timeGuwen = Utils.castView(view, R.id.by_time_guwen, "field 'timeGuwen'", LinearLayout.class);
    timeGuwenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baoyangLiuyan = Utils.findRequiredViewAsType(source, R.id.by_baoyang_liuyan, "field 'baoyangLiuyan'", EditText.class);
    target.byTimeCarTxt = Utils.findRequiredViewAsType(source, R.id.by_time_car_txt, "field 'byTimeCarTxt'", TextView.class);
    target.byTimeCarSanjiao = Utils.findRequiredViewAsType(source, R.id.by_time_car_sanjiao, "field 'byTimeCarSanjiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.by_time_car, "field 'byTimeCar' and method 'onViewClicked'");
    target.byTimeCar = Utils.castView(view, R.id.by_time_car, "field 'byTimeCar'", LinearLayout.class);
    byTimeCarView = view;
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
    // Copies target to a local so the field can be cleared first, before the activity's widget
    // fields are nulled through the local.
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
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
    target.baoyangLiuyan = null;
    target.byTimeCarTxt = null;
    target.byTimeCarSanjiao = null;
    target.byTimeCar = null;

    // Removing the listeners releases the anonymous listener objects, each of which holds the
    // activity through the captured target.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    timeShopView.setOnClickListener(null);
    timeShopView = null;
    timeLinearView.setOnClickListener(null);
    timeLinearView = null;
    timeLinear1View.setOnClickListener(null);
    timeLinear1View = null;
    sendBaoyanginfoView.setOnClickListener(null);
    sendBaoyanginfoView = null;
    timeGuwenView.setOnClickListener(null);
    timeGuwenView = null;
    byTimeCarView.setOnClickListener(null);
    byTimeCarView = null;
  }
}
