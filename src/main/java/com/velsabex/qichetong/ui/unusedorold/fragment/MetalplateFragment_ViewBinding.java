/*
 * Connects views inside a MetalplateFragment layout to fields of the fragment, and sends clicks on
 * eleven of them to its onViewClicked. The constructor looks up each id in the source view, checks
 * its type, and stores it on the target. For clickable views it also keeps the view in a private
 * field and sets a listener. unbind undoes this: it nulls every target field, removes the eleven
 * listeners through the kept views, and drops the target, so any later call fails.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.WrapHeightGridView;

/**
 * Must be constructed after the layout containing every listed id is inflated, and unbind must be
 * called once when those views go away.
 */
public class MetalplateFragment_ViewBinding<T extends MetalplateFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after it nulls the target's field; the same holds for the ten View fields below.
   */
  private View maintenanceSendView;

  private View maintenanceCallView;

  private View selectCarinfoView;

  private View deleteWeixiuVedioView;

  private View weixiuVedRelView;

  private View uploadWeixiuVedioView;

  private View riqiLinearView;

  private View shangpairiqiLinearView;

  private View maintenPinpaiView;

  private View maintenChexingView;

  private View maintenanceZaixian1View;

  /**
   * Each lookup fails at once, with the given description, when an id is missing from source or
   * has the wrong type, so the fragment never sees a half-bound layout.
   */
  @UiThread
  public MetalplateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a lookup failure points to
    // both bindings that need this id.
    view = Utils.findRequiredView(source, R.id.maintenance_send, "field 'maintenanceSend' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before it is assigned to the
    // typed field.
    target.maintenanceSend = Utils.castView(view, R.id.maintenance_send, "field 'maintenanceSend'", LinearLayout.class);
    maintenanceSendView = view;
    // The debouncing listener filters a burst of clicks, so a quick double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, so onViewClicked has to tell them apart by
        // the id of the view p0 it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintenance_call, "field 'maintenanceCall' and method 'onViewClicked'");
    target.maintenanceCall = Utils.castView(view, R.id.maintenance_call, "field 'maintenanceCall'", LinearLayout.class);
    maintenanceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_carinfo, "field 'selectCarinfo' and method 'onViewClicked'");
    target.selectCarinfo = Utils.castView(view, R.id.select_carinfo, "field 'selectCarinfo'", LinearLayout.class);
    selectCarinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no private reference is kept
    // because unbind has no listener to remove from them.
    target.carPinpai = Utils.findRequiredViewAsType(source, R.id.car_pinpai, "field 'carPinpai'", TextView.class);
    target.carChexing = Utils.findRequiredViewAsType(source, R.id.car_chexing, "field 'carChexing'", TextView.class);
    target.carShangpaiDate = Utils.findRequiredViewAsType(source, R.id.car_shangpai_date, "field 'carShangpaiDate'", TextView.class);
    target.carNowLicheng = Utils.findRequiredViewAsType(source, R.id.car_now_licheng, "field 'carNowLicheng'", EditText.class);
    target.carShangciWeixiuDate = Utils.findRequiredViewAsType(source, R.id.car_shangci_weixiu_date, "field 'carShangciWeixiuDate'", TextView.class);
    target.carShangciWeixiuLicheng = Utils.findRequiredViewAsType(source, R.id.car_shangci_weixiu_licheng, "field 'carShangciWeixiuLicheng'", EditText.class);
    target.weixiuCarphone = Utils.findRequiredViewAsType(source, R.id.weixiu_carphone, "field 'weixiuCarphone'", EditText.class);
    // The type check here is against the custom WrapHeightGridView, so the layout must use that
    // class for this id and not a plain GridView.
    target.weixiuPicStatus = Utils.findRequiredViewAsType(source, R.id.weixiu_pic_status, "field 'weixiuPicStatus'", WrapHeightGridView.class);
    target.weixiuIssueVedio = Utils.findRequiredViewAsType(source, R.id.weixiu_issue_vedio, "field 'weixiuIssueVedio'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.delete_weixiu_vedio, "field 'deleteWeixiuVedio' and method 'onViewClicked'");
    target.deleteWeixiuVedio = Utils.castView(view, R.id.delete_weixiu_vedio, "field 'deleteWeixiuVedio'", ImageView.class);
    deleteWeixiuVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and the delete and upload icons inside it each get their own listener, so a
    // tap on one of them arrives with that view's id.
    view = Utils.findRequiredView(source, R.id.weixiu_ved_rel, "field 'weixiuVedRel' and method 'onViewClicked'");
    target.weixiuVedRel = Utils.castView(view, R.id.weixiu_ved_rel, "field 'weixiuVedRel'", RelativeLayout.class);
    weixiuVedRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_weixiu_vedio, "field 'uploadWeixiuVedio' and method 'onViewClicked'");
    target.uploadWeixiuVedio = Utils.castView(view, R.id.upload_weixiu_vedio, "field 'uploadWeixiuVedio'", ImageView.class);
    uploadWeixiuVedioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixiuLinearlayout = Utils.findRequiredViewAsType(source, R.id.weixiu_linearlayout, "field 'weixiuLinearlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riqi_linear, "field 'riqiLinear' and method 'onViewClicked'");
    target.riqiLinear = Utils.castView(view, R.id.riqi_linear, "field 'riqiLinear'", LinearLayout.class);
    riqiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lichengLinear, weixiuScrollview, carinfoText and weixiuLine are bound for display only, so
    // clicks on them are not passed to onViewClicked.
    target.lichengLinear = Utils.findRequiredViewAsType(source, R.id.licheng_linear, "field 'lichengLinear'", LinearLayout.class);
    target.weixiuScrollview = Utils.findRequiredViewAsType(source, R.id.weixiu_scrollview, "field 'weixiuScrollview'", ScrollView.class);
    target.carinfoText = Utils.findRequiredViewAsType(source, R.id.carinfo_text, "field 'carinfoText'", TextView.class);
    target.weixiuLine = Utils.findRequiredViewAsType(source, R.id.weixiu_line, "field 'weixiuLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangpairiqi_linear, "field 'shangpairiqiLinear' and method 'onViewClicked'");
    target.shangpairiqiLinear = Utils.castView(view, R.id.shangpairiqi_linear, "field 'shangpairiqiLinear'", LinearLayout.class);
    shangpairiqiLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainten_pinpai, "field 'maintenPinpai' and method 'onViewClicked'");
    target.maintenPinpai = Utils.castView(view, R.id.mainten_pinpai, "field 'maintenPinpai'", LinearLayout.class);
    maintenPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainten_chexing, "field 'maintenChexing' and method 'onViewClicked'");
    target.maintenChexing = Utils.castView(view, R.id.mainten_chexing, "field 'maintenChexing'", LinearLayout.class);
    maintenChexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carVin = Utils.findRequiredViewAsType(source, R.id.car_vin, "field 'carVin'", EditText.class);
    target.chepaiNumber = Utils.findRequiredViewAsType(source, R.id.chepai_number, "field 'chepaiNumber'", EditText.class);
    target.chepaiNumberLinear = Utils.findRequiredViewAsType(source, R.id.chepai_number_linear, "field 'chepaiNumberLinear'", LinearLayout.class);
    target.chepaihaomaLine = Utils.findRequiredViewAsType(source, R.id.chepaihaoma_line, "field 'chepaihaomaLine'", TextView.class);
    // This is the last of the eleven clickable bindings; a new clickable view needs a matching
    // private field here and a matching cleanup step in unbind.
    view = Utils.findRequiredView(source, R.id.maintenance_zaixian1, "field 'maintenanceZaixian1' and method 'onViewClicked'");
    target.maintenanceZaixian1 = Utils.castView(view, R.id.maintenance_zaixian1, "field 'maintenanceZaixian1'", LinearLayout.class);
    maintenanceZaixian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling the superclass is required by the CallSuper annotation, so a subclass that overrides
   * unbind still clears these fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the fragment outlive its view without holding the destroyed
    // view tree.
    target.maintenanceSend = null;
    target.maintenanceCall = null;
    target.selectCarinfo = null;
    target.carPinpai = null;
    target.carChexing = null;
    target.carShangpaiDate = null;
    target.carNowLicheng = null;
    target.carShangciWeixiuDate = null;
    target.carShangciWeixiuLicheng = null;
    target.weixiuCarphone = null;
    target.weixiuPicStatus = null;
    target.weixiuIssueVedio = null;
    target.deleteWeixiuVedio = null;
    target.weixiuVedRel = null;
    target.uploadWeixiuVedio = null;
    target.weixiuLinearlayout = null;
    target.riqiLinear = null;
    target.lichengLinear = null;
    target.weixiuScrollview = null;
    target.carinfoText = null;
    target.weixiuLine = null;
    target.shangpairiqiLinear = null;
    target.maintenPinpai = null;
    target.maintenChexing = null;
    target.carVin = null;
    target.chepaiNumber = null;
    target.chepaiNumberLinear = null;
    target.chepaihaomaLine = null;
    target.maintenanceZaixian1 = null;

    // Each listener is an anonymous class that captures target, so it must be removed from the
    // view for the view to stop referring to the fragment.
    maintenanceSendView.setOnClickListener(null);
    maintenanceSendView = null;
    maintenanceCallView.setOnClickListener(null);
    maintenanceCallView = null;
    selectCarinfoView.setOnClickListener(null);
    selectCarinfoView = null;
    deleteWeixiuVedioView.setOnClickListener(null);
    deleteWeixiuVedioView = null;
    weixiuVedRelView.setOnClickListener(null);
    weixiuVedRelView = null;
    uploadWeixiuVedioView.setOnClickListener(null);
    uploadWeixiuVedioView = null;
    riqiLinearView.setOnClickListener(null);
    riqiLinearView = null;
    shangpairiqiLinearView.setOnClickListener(null);
    shangpairiqiLinearView = null;
    maintenPinpaiView.setOnClickListener(null);
    maintenPinpaiView = null;
    maintenChexingView.setOnClickListener(null);
    maintenChexingView = null;
    maintenanceZaixian1View.setOnClickListener(null);
    maintenanceZaixian1View = null;

    // Cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
