/*
 * Fills ChazhaoFragment's five FlowTagLayout fields from the given root view and clears them again
 * on unbind.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.flowtag.FlowTagLayout;

public class ChazhaoFragment_ViewBinding<T extends ChazhaoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChazhaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must hold all five ids as FlowTagLayout views or
    // construction throws.
    target.usedcarPinpaiFlowtag = Utils.findRequiredViewAsType(source, R.id.usedcar_pinpai_flowtag, "field 'usedcarPinpaiFlowtag'", FlowTagLayout.class);
    target.usedcarChexingFlowtag = Utils.findRequiredViewAsType(source, R.id.usedcar_chexing_flowtag, "field 'usedcarChexingFlowtag'", FlowTagLayout.class);
    target.usedcarJiageFlowtag = Utils.findRequiredViewAsType(source, R.id.usedcar_jiage_flowtag, "field 'usedcarJiageFlowtag'", FlowTagLayout.class);
    target.usedcarLichengFlowtag = Utils.findRequiredViewAsType(source, R.id.usedcar_licheng_flowtag, "field 'usedcarLichengFlowtag'", FlowTagLayout.class);
    target.usedcarChelingFlowtag = Utils.findRequiredViewAsType(source, R.id.usedcar_cheling_flowtag, "field 'usedcarChelingFlowtag'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.usedcarPinpaiFlowtag = null;
    target.usedcarChexingFlowtag = null;
    target.usedcarJiageFlowtag = null;
    target.usedcarLichengFlowtag = null;
    target.usedcarChelingFlowtag = null;

    // Dropping the target means this binding no longer refers to the fragment once unbind has run.
    this.target = null;
  }
}
