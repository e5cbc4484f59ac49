/*
 * Connects the fragment's form views to its fields and routes clicks on eleven of them to
 * onViewClicked. The constructor finds each id under source, checks its class and assigns it to
 * the fragment. It looks up text fields, input fields, the scroll view, the grid, the video view
 * and plain layouts, which get no listener. Clickable views are also kept in private fields and
 * given debounced listeners. unbind nulls all 29 fragment fields, detaches the eleven listeners
 * through the private copies and then clears target. It can run only once.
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
 * Binds MaintenanceFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class MaintenanceFragment_ViewBinding<T extends MaintenanceFragment> implements Unbinder {
  protected T target;

  /**
   * There is one raw View for each clickable view. unbind needs them because it nulls the
   * fragment's fields before it detaches the listeners.
   */
  private View viewDeleteWeixiuVedio;
  private View viewSelectCarinfo;
  private View viewShangpairiqiLinear;
  private View viewRiqiLinear;
  private View viewMaintenPinpai;
  private View viewMaintenChexing;
  private View viewUploadWeixiuVedio;
  private View viewMaintenanceCall;
  private View viewMaintenanceSend;
  private View viewWeixiuVedRel;
  private View viewMaintenanceZaixian1;

  @UiThread
  public MaintenanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not an ImageView; the quoted field name appears in that error.
    view = Utils.findRequiredView(source, R.id.delete_weixiu_vedio, "field 'deleteWeixiuVedio' and method 'onViewClicked'");
    target.deleteWeixiuVedio = Utils.castView(view, R.id.delete_weixiu_vedio, "field 'deleteWeixiuVedio'", ImageView.class);
    viewDeleteWeixiuVedio = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method. The clicked view passed in is the only thing
        // that tells the fragment which one was pressed. It goes to the captured constructor
        // argument, so clicks stop only when unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    // This lookup and the five that follow have no listener. Each needs the exact class named
    // here, so carVin, carNowLicheng and weixiuCarphone must be EditText and the others TextView.
    target.carChexing = Utils.findRequiredViewAsType(source, R.id.car_chexing, "field 'carChexing'", TextView.class);
    target.carPinpai = Utils.findRequiredViewAsType(source, R.id.car_pinpai, "field 'carPinpai'", TextView.class);
    target.carVin = Utils.findRequiredViewAsType(source, R.id.car_vin, "field 'carVin'", EditText.class);
    target.carShangpaiDate = Utils.findRequiredViewAsType(source, R.id.car_shangpai_date, "field 'carShangpaiDate'", TextView.class);
    target.carNowLicheng = Utils.findRequiredViewAsType(source, R.id.car_now_licheng, "field 'carNowLicheng'", EditText.class);
    target.weixiuCarphone = Utils.findRequiredViewAsType(source, R.id.weixiu_carphone, "field 'weixiuCarphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_weixiu_vedio, "field 'uploadWeixiuVedio' and method 'onViewClicked'");
    target.uploadWeixiuVedio = Utils.castView(view, R.id.upload_weixiu_vedio, "field 'uploadWeixiuVedio'", ImageView.class);
    viewUploadWeixiuVedio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintenance_call, "field 'maintenanceCall' and method 'onViewClicked'");
    target.maintenanceCall = Utils.castView(view, R.id.maintenance_call, "field 'maintenanceCall'", LinearLayout.class);
    viewMaintenanceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintenance_send, "field 'maintenanceSend' and method 'onViewClicked'");
    target.maintenanceSend = Utils.castView(view, R.id.maintenance_send, "field 'maintenanceSend'", LinearLayout.class);
    viewMaintenanceSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare a ScrollView at this id, or the lookup throws.
    target.weixiuScrollview = Utils.findRequiredViewAsType(source, R.id.weixiu_scrollview, "field 'weixiuScrollview'", ScrollView.class);
    target.carShangciWeixiuDate = Utils.findRequiredViewAsType(source, R.id.car_shangci_weixiu_date, "field 'carShangciWeixiuDate'", TextView.class);
    target.carShangciWeixiuLicheng = Utils.findRequiredViewAsType(source, R.id.car_shangci_weixiu_licheng, "field 'carShangciWeixiuLicheng'", EditText.class);
    target.weixiuLine = Utils.findRequiredViewAsType(source, R.id.weixiu_line, "field 'weixiuLine'", TextView.class);
    target.carinfoText = Utils.findRequiredViewAsType(source, R.id.carinfo_text, "field 'carinfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_carinfo, "field 'selectCarinfo' and method 'onViewClicked'");
    target.selectCarinfo = Utils.castView(view, R.id.select_carinfo, "field 'selectCarinfo'", LinearLayout.class);
    viewSelectCarinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainten_pinpai, "field 'maintenPinpai' and method 'onViewClicked'");
    target.maintenPinpai = Utils.castView(view, R.id.mainten_pinpai, "field 'maintenPinpai'", LinearLayout.class);
    viewMaintenPinpai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainten_chexing, "field 'maintenChexing' and method 'onViewClicked'");
    target.maintenChexing = Utils.castView(view, R.id.mainten_chexing, "field 'maintenChexing'", LinearLayout.class);
    viewMaintenChexing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maintenance_zaixian1, "field 'maintenanceZaixian1' and method 'onViewClicked'");
    target.maintenanceZaixian1 = Utils.castView(view, R.id.maintenance_zaixian1, "field 'maintenanceZaixian1'", LinearLayout.class);
    viewMaintenanceZaixian1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chepaiNumber must be an EditText, while chepaihaomaLine only needs to be a TextView; neither
    // has a listener.
    target.chepaihaomaLine = Utils.findRequiredViewAsType(source, R.id.chepaihaoma_line, "field 'chepaihaomaLine'", TextView.class);
    target.chepaiNumber = Utils.findRequiredViewAsType(source, R.id.chepai_number, "field 'chepaiNumber'", EditText.class);
    // The view at this id must be the project's WrapHeightGridView, not any GridView, or the
    // lookup throws.
    target.weixiuPicStatus = Utils.findRequiredViewAsType(source, R.id.weixiu_pic_status, "field 'weixiuPicStatus'", WrapHeightGridView.class);
    target.weixiuLinearlayout = Utils.findRequiredViewAsType(source, R.id.weixiu_linearlayout, "field 'weixiuLinearlayout'", LinearLayout.class);
    // The video view is bound without a listener. Taps are handled by the surrounding
    // weixiuVedRel, which is bound next.
    target.weixiuIssueVedio = Utils.findRequiredViewAsType(source, R.id.weixiu_issue_vedio, "field 'weixiuIssueVedio'", VideoView.class);
    // This is the only clickable view that is a RelativeLayout; the others are ImageView or
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.weixiu_ved_rel, "field 'weixiuVedRel' and method 'onViewClicked'");
    target.weixiuVedRel = Utils.castView(view, R.id.weixiu_ved_rel, "field 'weixiuVedRel'", RelativeLayout.class);
    viewWeixiuVedRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riqi_linear, "field 'riqiLinear' and method 'onViewClicked'");
    target.riqiLinear = Utils.castView(view, R.id.riqi_linear, "field 'riqiLinear'", LinearLayout.class);
    viewRiqiLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts have no listener, so they have no private copies and unbind only nulls
    // them.
    target.lichengLinear = Utils.findRequiredViewAsType(source, R.id.licheng_linear, "field 'lichengLinear'", LinearLayout.class);
    target.chepaiNumberLinear = Utils.findRequiredViewAsType(source, R.id.chepai_number_linear, "field 'chepaiNumberLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shangpairiqi_linear, "field 'shangpairiqiLinear' and method 'onViewClicked'");
    target.shangpairiqiLinear = Utils.castView(view, R.id.shangpairiqi_linear, "field 'shangpairiqiLinear'", LinearLayout.class);
    viewShangpairiqiLinear = view;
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
    T target = this.target;
    // A second call throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment fields are nulled before the listeners are removed. That is why the removals
    // below go through the private copies and not through these fields.
    target.deleteWeixiuVedio = null;
    target.carChexing = null;
    target.carPinpai = null;
    target.carVin = null;
    target.carShangpaiDate = null;
    target.carNowLicheng = null;
    target.weixiuCarphone = null;
    target.uploadWeixiuVedio = null;
    target.maintenanceCall = null;
    target.maintenanceSend = null;
    target.weixiuScrollview = null;
    target.carShangciWeixiuDate = null;
    target.carShangciWeixiuLicheng = null;
    target.weixiuLine = null;
    target.carinfoText = null;
    target.selectCarinfo = null;
    target.maintenPinpai = null;
    target.maintenChexing = null;
    target.maintenanceZaixian1 = null;
    target.chepaihaomaLine = null;
    target.chepaiNumber = null;
    target.weixiuPicStatus = null;
    target.weixiuLinearlayout = null;
    target.weixiuIssueVedio = null;
    target.weixiuVedRel = null;
    target.riqiLinear = null;
    target.lichengLinear = null;
    target.chepaiNumberLinear = null;
    target.shangpairiqiLinear = null;

    // Each removal is independent, so the order here, which differs from the constructor's order,
    // has no effect.
    viewDeleteWeixiuVedio.setOnClickListener(null);
    viewDeleteWeixiuVedio = null;
    viewSelectCarinfo.setOnClickListener(null);
    viewSelectCarinfo = null;
    viewShangpairiqiLinear.setOnClickListener(null);
    viewShangpairiqiLinear = null;
    viewRiqiLinear.setOnClickListener(null);
    viewRiqiLinear = null;
    viewMaintenPinpai.setOnClickListener(null);
    viewMaintenPinpai = null;
    viewMaintenChexing.setOnClickListener(null);
    viewMaintenChexing = null;
    viewUploadWeixiuVedio.setOnClickListener(null);
    viewUploadWeixiuVedio = null;
    viewMaintenanceCall.setOnClickListener(null);
    viewMaintenanceCall = null;
    viewMaintenanceSend.setOnClickListener(null);
    viewMaintenanceSend = null;
    viewWeixiuVedRel.setOnClickListener(null);
    viewWeixiuVedRel = null;
    viewMaintenanceZaixian1.setOnClickListener(null);
    viewMaintenanceZaixian1 = null;

    // This is cleared last, so the removals above have finished before the binding counts as
    // cleared.
    this.target = null;
  }
}
