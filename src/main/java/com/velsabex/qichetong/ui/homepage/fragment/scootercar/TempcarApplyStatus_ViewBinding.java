/*
 * Connects TempcarApplyStatus to its layout. The constructor looks up each view by id from the
 * given root and stores it in the matching field, and it wires both buttons to onViewClicked.
 * unbind reverses this by clearing the fields and detaching the listeners, and a second call to
 * unbind throws.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TempcarApplyStatus_ViewBinding<T extends TempcarApplyStatus> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the apply button's click listener.
   */
  private View viewBtnApply;

  /**
   * Kept so unbind can remove the pay button's click listener.
   */
  private View viewBtnPay;

  /**
   * Each lookup is required, so a view that is missing from source or has the wrong type stops the
   * binding with an exception. The description string names the field in that error.
   */
  @UiThread
  public TempcarApplyStatus_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    target.txtTip1 = Utils.findRequiredViewAsType(source, R.id.txt_tip1, "field 'txtTip1'", TextView.class);
    target.linearReturn = Utils.findRequiredViewAsType(source, R.id.linearReturn, "field 'linearReturn'", LinearLayout.class);
    target.linear_refuse = Utils.findRequiredViewAsType(source, R.id.linear_refuse, "field 'linear_refuse'", LinearLayout.class);
    target.linearApplyStatus = Utils.findRequiredViewAsType(source, R.id.linearApplyStatus, "field 'linearApplyStatus'", LinearLayout.class);
    target.txtMyNumber = Utils.findRequiredViewAsType(source, R.id.myNumber, "field 'txtMyNumber'", TextView.class);
    target.txtOrderStart = Utils.findRequiredViewAsType(source, R.id.txtOrderStart, "field 'txtOrderStart'", TextView.class);
    target.txtOrderEnd = Utils.findRequiredViewAsType(source, R.id.txtOrderEnd, "field 'txtOrderEnd'", TextView.class);
    target.txtOrderShop = Utils.findRequiredViewAsType(source, R.id.txtOrderShop, "field 'txtOrderShop'", TextView.class);
    target.txtApplySeries = Utils.findRequiredViewAsType(source, R.id.txtApplySeries, "field 'txtApplySeries'", TextView.class);
    target.txtApplyStart = Utils.findRequiredViewAsType(source, R.id.txtApplyStart, "field 'txtApplyStart'", TextView.class);
    target.txtApplyEnd = Utils.findRequiredViewAsType(source, R.id.txtApplyEnd, "field 'txtApplyEnd'", TextView.class);
    target.btnOrderRefresh = Utils.findRequiredViewAsType(source, R.id.order_refresh_button, "field 'btnOrderRefresh'", Button.class);
    // The apply button is looked up once and used for both the field and the click handler, which
    // is why it is also kept in viewBtnApply.
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.apply_button, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    // A debouncing listener forwards the click to onViewClicked, which checks the view id to tell
    // the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtStatus2 = Utils.findRequiredViewAsType(source, R.id.txtStatus2, "field 'txtStatus2'", TextView.class);
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.linearPay, "field 'linearPay'", LinearLayout.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txtMoney, "field 'txtMoney'", TextView.class);
    // The pay button is bound the same way as the apply button, and its click also goes to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.pay_button, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerDate = Utils.findRequiredViewAsType(source, R.id.recyclerDate, "field 'recyclerDate'", RecyclerView.class);
    target.txtTmpcarNum = Utils.findRequiredViewAsType(source, R.id.txtTmpcarNum, "field 'txtTmpcarNum'", TextView.class);
    target.zulin_linear_refresh = Utils.findRequiredViewAsType(source, R.id.zulin_linear_refresh, "field 'zulin_linear_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, so unbind works only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null keeps the fragment from holding on to the destroyed view
    // hierarchy.
    target.txtStatus = null;
    target.txtTip1 = null;
    target.linearReturn = null;
    target.linear_refuse = null;
    target.linearApplyStatus = null;
    target.txtMyNumber = null;
    target.txtOrderStart = null;
    target.txtOrderEnd = null;
    target.txtOrderShop = null;
    target.txtApplySeries = null;
    target.txtApplyStart = null;
    target.txtApplyEnd = null;
    target.btnOrderRefresh = null;
    target.btnApply = null;
    target.txtStatus2 = null;
    target.linearPay = null;
    target.txtMoney = null;
    target.btnPay = null;
    target.recyclerDate = null;
    target.txtTmpcarNum = null;
    target.zulin_linear_refresh = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the fragment.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;

    // Clearing target last marks this binding as released for the check at the top of unbind.
    this.target = null;
  }
}
