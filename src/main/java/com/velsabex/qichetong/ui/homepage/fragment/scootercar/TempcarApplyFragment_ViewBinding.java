/*
 * Connects TempcarApplyFragment's fields to layout ids and sends eight clickable views into its
 * single onViewClicked method. Plain lookups only fill fields. Clickable views are looked up once,
 * cast into their field where one exists, saved in a private member, and given a debounced
 * listener. unbind nulls every field, then removes each saved listener, and then clears target, so
 * a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TempcarApplyFragment_ViewBinding<T extends TempcarApplyFragment> implements Unbinder {
  protected T target;

  /**
   * The eight saved views exist only so that unbind can detach their listeners. Listeners are
   * never removed through the target's fields.
   */
  private View viewRelativeEnd;

  private View viewRelativeBrand;

  private View viewCompactTv;

  private View viewRelativeSeries;

  private View viewRelativeNumber;

  private View viewBtnSendApply;

  private View viewLayoutDrivingEnd;

  private View viewLayoutDrivingStart;

  @UiThread
  public TempcarApplyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.txtStart_date = Utils.findRequiredViewAsType(source, R.id.zulin_txt_start_date, "field 'txtStart_date'", TextView.class);
    target.txtStart_time = Utils.findRequiredViewAsType(source, R.id.zulin_txt_start_time, "field 'txtStart_time'", TextView.class);
    target.txtEnd_date = Utils.findRequiredViewAsType(source, R.id.zulin_txt_end_date, "field 'txtEnd_date'", TextView.class);
    target.txtEnd_time = Utils.findRequiredViewAsType(source, R.id.zulin_txt_end_time, "field 'txtEnd_time'", TextView.class);
    // relativeStart is only bound. Unlike relativeEnd, it gets no click listener here.
    target.relativeStart = Utils.findRequiredViewAsType(source, R.id.zulin_relative_start, "field 'relativeStart'", LinearLayout.class);
    // One lookup serves both the field and the listener. The view is then cast to LinearLayout for
    // relativeEnd.
    view = Utils.findRequiredView(source, R.id.zulin_relative_end, "field 'relativeEnd' and method 'onViewClicked'");
    target.relativeEnd = Utils.castView(view, R.id.zulin_relative_end, "field 'relativeEnd'", LinearLayout.class);
    viewRelativeEnd = view;
    // Every listener forwards the clicked view itself, so the one onViewClicked method must tell
    // the eight sources apart from that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtBrand = Utils.findRequiredViewAsType(source, R.id.zulin_txt_brand, "field 'txtBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zulin_relative_brand, "field 'relativeBrand' and method 'onViewClicked'");
    target.relativeBrand = Utils.castView(view, R.id.zulin_relative_brand, "field 'relativeBrand'", RelativeLayout.class);
    viewRelativeBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSeries = Utils.findRequiredViewAsType(source, R.id.zulin_txt_series, "field 'txtSeries'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zulin_relative_series, "field 'relativeSeries' and method 'onViewClicked'");
    target.relativeSeries = Utils.castView(view, R.id.zulin_relative_series, "field 'relativeSeries'", RelativeLayout.class);
    viewRelativeSeries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.zulin_txt_number, "field 'txtNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zulin_relative_number, "field 'relativeNumber' and method 'onViewClicked'");
    target.relativeNumber = Utils.castView(view, R.id.zulin_relative_number, "field 'relativeNumber'", RelativeLayout.class);
    viewRelativeNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound for reading its state, and no listener is attached to it.
    target.checkboxContract = Utils.findRequiredViewAsType(source, R.id.checkbox_contract, "field 'checkboxContract'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_send_apply, "field 'btnSendApply' and method 'onViewClicked'");
    target.btnSendApply = Utils.castView(view, R.id.button_send_apply, "field 'btnSendApply'", Button.class);
    viewBtnSendApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtShop = Utils.findRequiredViewAsType(source, R.id.txtShop, "field 'txtShop'", TextView.class);
    target.txtCnt = Utils.findRequiredViewAsType(source, R.id.txtCnt, "field 'txtCnt'", TextView.class);
    // The id textView5 fills the field compact_tv and is also clickable.
    view = Utils.findRequiredView(source, R.id.textView5, "field 'compact_tv' and method 'onViewClicked'");
    target.compact_tv = Utils.castView(view, R.id.textView5, "field 'compact_tv'", TextView.class);
    viewCompactTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four EditText inputs and the two driving-date texts are read or written by the fragment.
    // They get no listeners.
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", EditText.class);
    target.inputAddr = Utils.findRequiredViewAsType(source, R.id.input_addr, "field 'inputAddr'", EditText.class);
    target.inputIdcard = Utils.findRequiredViewAsType(source, R.id.input_idcard, "field 'inputIdcard'", EditText.class);
    target.inputDriving = Utils.findRequiredViewAsType(source, R.id.input_driving, "field 'inputDriving'", EditText.class);
    target.txtDriveStart = Utils.findRequiredViewAsType(source, R.id.txtDriveStart, "field 'txtDriveStart'", TextView.class);
    target.txtDriveEnd = Utils.findRequiredViewAsType(source, R.id.txtDriveEnd, "field 'txtDriveEnd'", TextView.class);
    // sc1 is bound as a ScrollView with no click handling.
    target.sc1 = Utils.findRequiredViewAsType(source, R.id.sc1, "field 'sc1'", ScrollView.class);
    // This view has a listener but no field, so it is reachable afterwards only through
    // viewLayoutDrivingStart.
    view = Utils.findRequiredView(source, R.id.layoutDrivingStart, "method 'onViewClicked'");
    viewLayoutDrivingStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the driving-start view: it is click-only, with no target field.
    view = Utils.findRequiredView(source, R.id.layoutDrivingEnd, "method 'onViewClicked'");
    viewLayoutDrivingEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The guard relies on target being nulled at the end. Without that, a repeated unbind would
    // fail later on the null saved views instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 bound fields are nulled, including relativeStart, checkboxContract and sc1, which had
    // no listeners.
    target.txtStart_date = null;
    target.txtStart_time = null;
    target.txtEnd_date = null;
    target.txtEnd_time = null;
    target.relativeStart = null;
    target.relativeEnd = null;
    target.txtBrand = null;
    target.relativeBrand = null;
    target.txtSeries = null;
    target.relativeSeries = null;
    target.txtNumber = null;
    target.relativeNumber = null;
    target.checkboxContract = null;
    target.btnSendApply = null;
    target.txtShop = null;
    target.txtCnt = null;
    target.compact_tv = null;
    target.inputUserName = null;
    target.inputAddr = null;
    target.inputIdcard = null;
    target.inputDriving = null;
    target.txtDriveStart = null;
    target.txtDriveEnd = null;
    target.sc1 = null;

    // All eight saved views are detached and cleared, which covers the two driving views that have
    // no target field.
    viewRelativeEnd.setOnClickListener(null);
    viewRelativeEnd = null;
    viewRelativeBrand.setOnClickListener(null);
    viewRelativeBrand = null;
    viewRelativeSeries.setOnClickListener(null);
    viewRelativeSeries = null;
    viewRelativeNumber.setOnClickListener(null);
    viewRelativeNumber = null;
    viewBtnSendApply.setOnClickListener(null);
    viewBtnSendApply = null;
    viewCompactTv.setOnClickListener(null);
    viewCompactTv = null;
    viewLayoutDrivingStart.setOnClickListener(null);
    viewLayoutDrivingStart = null;
    viewLayoutDrivingEnd.setOnClickListener(null);
    viewLayoutDrivingEnd = null;

    // Clearing target last arms the guard for any later unbind call.
    this.target = null;
  }
}
