/*
 * Butter Knife view binding for BxShisuanFragment: the constructor finds each required view in
 * source by id, stores it in the fragment's fields, and gives five views debouncing click
 * listeners that all call target.onViewClicked. Those five views are also kept in private fields,
 * because unbind must detach their listeners after the fragment's own fields are cleared. unbind
 * may run once only; the constructor is marked for the UI thread.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velsabex.qichetong.R;

public class BxShisuanFragment_ViewBinding<T extends BxShisuanFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View bxssCarnumLinearView;

  private View bxssTbgsLinearView;

  private View bxcsPhoneShisuanView;

  private View getPriceShisuanView;

  private View bxssBeforeTbgsLinearView;

  @UiThread
  public BxShisuanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field in
    // that error.
    target.driveCity = Utils.findRequiredViewAsType(source, R.id.drive_city, "field 'driveCity'", EditText.class);
    target.bxShisuanCarnum = Utils.findRequiredViewAsType(source, R.id.bx_shisuan_carnum, "field 'bxShisuanCarnum'", EditText.class);
    // Found and cast in two steps because the same view is needed both as the field and as the
    // click target; the local view is reused for each such view.
    view = Utils.findRequiredView(source, R.id.bxss_carnum_linear, "field 'bxssCarnumLinear' and method 'onViewClicked'");
    target.bxssCarnumLinear = Utils.castView(view, R.id.bxss_carnum_linear, "field 'bxssCarnumLinear'", LinearLayout.class);
    bxssCarnumLinearView = view;
    // The debouncing listener ignores repeated clicks until the first has been handled; every
    // listener here calls the same onViewClicked, which has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.syToubaoGongsi = Utils.findRequiredViewAsType(source, R.id.sy_toubao_gongsi, "field 'syToubaoGongsi'", TextView.class);
    target.nowToubaoGongsi = Utils.findRequiredViewAsType(source, R.id.now_toubao_gongsi, "field 'nowToubaoGongsi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bxss_tbgs_linear, "field 'bxssTbgsLinear' and method 'onViewClicked'");
    target.bxssTbgsLinear = Utils.castView(view, R.id.bxss_tbgs_linear, "field 'bxssTbgsLinear'", LinearLayout.class);
    bxssTbgsLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bxssPhone = Utils.findRequiredViewAsType(source, R.id.bxss_phone, "field 'bxssPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bxcs_phone_shisuan, "field 'bxcsPhoneShisuan' and method 'onViewClicked'");
    target.bxcsPhoneShisuan = Utils.castView(view, R.id.bxcs_phone_shisuan, "field 'bxcsPhoneShisuan'", LinearLayout.class);
    bxcsPhoneShisuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_price_shisuan, "field 'getPriceShisuan' and method 'onViewClicked'");
    target.getPriceShisuan = Utils.castView(view, R.id.get_price_shisuan, "field 'getPriceShisuan'", LinearLayout.class);
    getPriceShisuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getpriceBtn = Utils.findRequiredViewAsType(source, R.id.getprice_btn, "field 'getpriceBtn'", LinearLayout.class);
    target.commenBanner = Utils.findRequiredViewAsType(source, R.id.commen_banner, "field 'commenBanner'", ConvenientBanner.class);
    // This view has a click handler but no field on the fragment, so the private reference is the
    // only one unbind can use.
    view = Utils.findRequiredView(source, R.id.bxss_before_tbgs_linear, "method 'onViewClicked'");
    bxssBeforeTbgsLinearView = view;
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
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.driveCity = null;
    target.bxShisuanCarnum = null;
    target.bxssCarnumLinear = null;
    target.syToubaoGongsi = null;
    target.nowToubaoGongsi = null;
    target.bxssTbgsLinear = null;
    target.bxssPhone = null;
    target.bxcsPhoneShisuan = null;
    target.getPriceShisuan = null;
    target.getpriceBtn = null;
    target.commenBanner = null;

    // Removing the listeners stops the views from calling back into the fragment after the binding
    // is cleared.
    bxssCarnumLinearView.setOnClickListener(null);
    bxssCarnumLinearView = null;
    bxssTbgsLinearView.setOnClickListener(null);
    bxssTbgsLinearView = null;
    bxcsPhoneShisuanView.setOnClickListener(null);
    bxcsPhoneShisuanView = null;
    getPriceShisuanView.setOnClickListener(null);
    getPriceShisuanView = null;
    bxssBeforeTbgsLinearView.setOnClickListener(null);
    bxssBeforeTbgsLinearView = null;

    // Cleared last, so a later unbind call is detected by the check above.
    this.target = null;
  }
}
