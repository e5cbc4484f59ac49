/*
 * Connects BaoyangFanganActivity's view fields to the views found in source by id. Clicks on the
 * back view and the bottom-bar view are routed to the activity's onViewClicked through
 * ButterKnife's DebouncingOnClickListener. unbind reverses this: it nulls every field, detaches
 * both listeners and clears target, so a second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.BaoyangListview;

public class BaoyangFanganActivity_ViewBinding<T extends BaoyangFanganActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View viewCommonBack;

  private View viewBaoyangBotton;

  @UiThread
  public BaoyangFanganActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields need no listener, so each is looked up and cast in one call.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", TextView.class);
    target.cxName = Utils.findRequiredViewAsType(source, R.id.cx_name, "field 'cxName'", TextView.class);
    target.glNumber = Utils.findRequiredViewAsType(source, R.id.gl_number, "field 'glNumber'", TextView.class);
    target.baoyangCarInfo = Utils.findRequiredViewAsType(source, R.id.baoyang_car_info, "field 'baoyangCarInfo'", LinearLayout.class);
    target.byListview = Utils.findRequiredViewAsType(source, R.id.by_listview, "field 'byListview'", BaoyangListview.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", TextView.class);
    target.pOldPrice = Utils.findRequiredViewAsType(source, R.id.p_old_price, "field 'pOldPrice'", TextView.class);
    target.pShengPrice = Utils.findRequiredViewAsType(source, R.id.p_sheng_price, "field 'pShengPrice'", TextView.class);
    target.nextToDetails = Utils.findRequiredViewAsType(source, R.id.next_to_details, "field 'nextToDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baoyang_botton, "field 'baoyangBotton' and method 'onViewClicked'");
    target.baoyangBotton = Utils.castView(view, R.id.baoyang_botton, "field 'baoyangBotton'", LinearLayout.class);
    viewBaoyangBotton = view;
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
    // A local copy is taken so the null check covers every later use in this call.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.commonBack = null;
    target.commonTitle = null;
    target.pName = null;
    target.cxName = null;
    target.glNumber = null;
    target.baoyangCarInfo = null;
    target.byListview = null;
    target.payPrice = null;
    target.pOldPrice = null;
    target.pShengPrice = null;
    target.nextToDetails = null;
    target.baoyangBotton = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewBaoyangBotton.setOnClickListener(null);
    viewBaoyangBotton = null;

    this.target = null;
  }
}
