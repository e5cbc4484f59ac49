/*
 * Finds the ten views of DifferentCompanyActivity in the source view, stores them in its fields,
 * and wires the back and submit views to onViewClicked, which tells them apart by id; unbind
 * undoes all of this. The two clickable views are also kept in this object so their listeners can
 * be detached later. unbind may run only once.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class DifferentCompanyActivity_ViewBinding<T extends DifferentCompanyActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  private View yiyeShenqingView;

  @UiThread
  public DifferentCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, because a missing view would break the
    // field and the click handler alike.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has moved
    // past the one just handled, so a fast double tap on back or submit runs onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yiye_shenqing, "field 'yiyeShenqing' and method 'onViewClicked'");
    target.yiyeShenqing = Utils.castView(view, R.id.yiye_shenqing, "field 'yiyeShenqing'", TextView.class);
    yiyeShenqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qiyeName = Utils.findRequiredViewAsType(source, R.id.qiye_name, "field 'qiyeName'", EditText.class);
    target.hangyeName = Utils.findRequiredViewAsType(source, R.id.hangye_name, "field 'hangyeName'", EditText.class);
    target.qiyeAddress = Utils.findRequiredViewAsType(source, R.id.qiye_address, "field 'qiyeAddress'", EditText.class);
    target.qiyeYixiang = Utils.findRequiredViewAsType(source, R.id.qiye_yixiang, "field 'qiyeYixiang'", EditText.class);
    target.qiyePhone = Utils.findRequiredViewAsType(source, R.id.qiye_phone, "field 'qiyePhone'", EditText.class);
    // Kept as a plain View, since the activity field has no narrower type.
    target.dcBarFix = Utils.findRequiredView(source, R.id.dc_bar_fix, "field 'dcBarFix'");
    target.textNotuse = Utils.findRequiredViewAsType(source, R.id.text_notuse, "field 'textNotuse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.commonBack = null;
    target.commonTitle = null;
    target.yiyeShenqing = null;
    target.qiyeName = null;
    target.hangyeName = null;
    target.qiyeAddress = null;
    target.qiyeYixiang = null;
    target.qiyePhone = null;
    target.dcBarFix = null;
    target.textNotuse = null;

    // Detaching the listeners means the kept views no longer reach the target through these
    // anonymous listeners once the fields are cleared.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    yiyeShenqingView.setOnClickListener(null);
    yiyeShenqingView = null;

    this.target = null;
  }
}
