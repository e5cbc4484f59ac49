/*
 * Binds a MemberApproveFragment's view fields to views found under a source view, and clears them
 * again through ButterKnife's Unbinder contract. The constructor looks up each required view by id
 * and casts it to its expected type. unbind nulls those same fields and then drops the target, so
 * it may run at most once per binding.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class MemberApproveFragment_ViewBinding<T extends MemberApproveFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public MemberApproveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field description goes into that error message.
    target.approveRadio = Utils.findRequiredViewAsType(source, R.id.approve_radio, "field 'approveRadio'", RadioButton.class);
    target.recommendRadio = Utils.findRequiredViewAsType(source, R.id.recommend_radio, "field 'recommendRadio'", RadioButton.class);
    target.memberRadio = Utils.findRequiredViewAsType(source, R.id.member_radio, "field 'memberRadio'", RadioButton.class);
    target.approveRadiogroup = Utils.findRequiredViewAsType(source, R.id.approve_radiogroup, "field 'approveRadiogroup'", RadioGroup.class);
    target.arrowsPic1 = Utils.findRequiredViewAsType(source, R.id.arrows_pic1, "field 'arrowsPic1'", ImageView.class);
    target.arrowsPic2 = Utils.findRequiredViewAsType(source, R.id.arrows_pic2, "field 'arrowsPic2'", ImageView.class);
    target.arrowsPic3 = Utils.findRequiredViewAsType(source, R.id.arrows_pic3, "field 'arrowsPic3'", ImageView.class);
    target.approveContent = Utils.findRequiredViewAsType(source, R.id.approve_content, "field 'approveContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.approveRadio = null;
    target.recommendRadio = null;
    target.memberRadio = null;
    target.approveRadiogroup = null;
    target.arrowsPic1 = null;
    target.arrowsPic2 = null;
    target.arrowsPic3 = null;
    target.approveContent = null;

    this.target = null;
  }
}
