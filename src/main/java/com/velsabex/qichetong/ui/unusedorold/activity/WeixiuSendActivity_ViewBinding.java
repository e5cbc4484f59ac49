/*
 * Binds the repair-request form into the target activity: header, store, staff, date and time-slot
 * rows, a text box, a submit button, a map view, a status-bar spacer and a score label. Six views
 * get a click listener, and all of them forward the clicked view to the target's single
 * onViewClicked(View), which must branch on the id. Each clickable view is found once, cast into
 * its target field, saved in a private field and then wired. Every lookup goes through
 * ButterKnife's required helpers, so a layout lacking any of these ids, or holding the wrong type,
 * fails at construction. unbind nulls all fifteen target fields, then removes the six listeners
 * using the private references, then clears target.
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

import com.baidu.mapapi.map.MapView;
import com.velsabex.qichetong.R;

public class WeixiuSendActivity_ViewBinding<T extends WeixiuSendActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six private fields mirrors a clickable target field, so unbind can still reach
   * the view after the target field is nulled.
   */
  private View commonBackView;

  private View weixiuMendianView;

  private View weixiuFuwurenyuanView;

  private View weixiuRiqiRelView;

  private View weixiuSendInfoView;

  private View weixiuShiduanRelView;

  @UiThread
  public WeixiuSendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is one of the six views routed through onViewClicked(View), unlike the
    // screens whose back handler takes no argument.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same listener shape is used six times; the debouncing base class makes a rapid
        // double tap reach the handler once per view.
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The name labels are bound only as TextViews, not as click targets; their enclosing rows,
    // bound next, receive the clicks.
    target.weixiuMendianName = Utils.findRequiredViewAsType(source, R.id.weixiu_mendian_name, "field 'weixiuMendianName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixiu_mendian, "field 'weixiuMendian' and method 'onViewClicked'");
    target.weixiuMendian = Utils.castView(view, R.id.weixiu_mendian, "field 'weixiuMendian'", RelativeLayout.class);
    weixiuMendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixiuFuwurenyuanName = Utils.findRequiredViewAsType(source, R.id.weixiu_fuwurenyuan_name, "field 'weixiuFuwurenyuanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixiu_fuwurenyuan, "field 'weixiuFuwurenyuan' and method 'onViewClicked'");
    target.weixiuFuwurenyuan = Utils.castView(view, R.id.weixiu_fuwurenyuan, "field 'weixiuFuwurenyuan'", RelativeLayout.class);
    weixiuFuwurenyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixiuReqiTxt = Utils.findRequiredViewAsType(source, R.id.weixiu_reqi_txt, "field 'weixiuReqiTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixiu_riqi_rel, "field 'weixiuRiqiRel' and method 'onViewClicked'");
    target.weixiuRiqiRel = Utils.castView(view, R.id.weixiu_riqi_rel, "field 'weixiuRiqiRel'", RelativeLayout.class);
    weixiuRiqiRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixiuContent = Utils.findRequiredViewAsType(source, R.id.weixiu_content, "field 'weixiuContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.weixiu_send_info, "field 'weixiuSendInfo' and method 'onViewClicked'");
    target.weixiuSendInfo = Utils.castView(view, R.id.weixiu_send_info, "field 'weixiuSendInfo'", TextView.class);
    weixiuSendInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is bound with a type check only; its lifecycle calls are the target activity's
    // job.
    target.weixiuMap = Utils.findRequiredViewAsType(source, R.id.weixiu_map, "field 'weixiuMap'", MapView.class);
    // Bound through findRequiredView without a cast, so the field holds a plain View and any view
    // type under this id is accepted.
    target.wyaBarFix = Utils.findRequiredView(source, R.id.wya_bar_fix, "field 'wyaBarFix'");
    target.weixiuShiduanTxt = Utils.findRequiredViewAsType(source, R.id.weixiu_shiduan_txt, "field 'weixiuShiduanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weixiu_shiduan_rel, "field 'weixiuShiduanRel' and method 'onViewClicked'");
    target.weixiuShiduanRel = Utils.castView(view, R.id.weixiu_shiduan_rel, "field 'weixiuShiduanRel'", RelativeLayout.class);
    weixiuShiduanRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last field bound; a missing score_txt id still throws here after the earlier listeners have
    // already been attached.
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an already-finished unbind, so calling it twice throws rather than
    // dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.weixiuMendianName = null;
    target.weixiuMendian = null;
    target.weixiuFuwurenyuanName = null;
    target.weixiuFuwurenyuan = null;
    target.weixiuReqiTxt = null;
    target.weixiuRiqiRel = null;
    target.weixiuContent = null;
    target.weixiuSendInfo = null;
    target.weixiuMap = null;
    target.wyaBarFix = null;
    target.weixiuShiduanTxt = null;
    target.weixiuShiduanRel = null;
    target.scoreTxt = null;

    // Runs after the target fields are cleared, which is why the private view copies are needed to
    // remove each listener.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    weixiuMendianView.setOnClickListener(null);
    weixiuMendianView = null;
    weixiuFuwurenyuanView.setOnClickListener(null);
    weixiuFuwurenyuanView = null;
    weixiuRiqiRelView.setOnClickListener(null);
    weixiuRiqiRelView = null;
    weixiuSendInfoView.setOnClickListener(null);
    weixiuSendInfoView = null;
    weixiuShiduanRelView.setOnClickListener(null);
    weixiuShiduanRelView = null;

    // Clearing target last is what makes the guard at the top of this method reject any further
    // call.
    this.target = null;
  }
}
