/*
 * Looks up six required views by id in the given root view and assigns them, cast to their
 * expected widget types, to the complaint fragment's fields. unbind later nulls those fields and
 * drops the target, so each binding serves one construct-then-unbind cycle.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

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

public class ComplaintFragment_ViewBinding<T extends ComplaintFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup fail; the quoted field name
    // identifies which field could not be bound.
    target.sendComplaint = Utils.findRequiredViewAsType(source, R.id.send_complaint, "field 'sendComplaint'", RadioButton.class);
    target.evaluateComplaint = Utils.findRequiredViewAsType(source, R.id.evaluate_complaint, "field 'evaluateComplaint'", RadioButton.class);
    target.complaintRadiogroup = Utils.findRequiredViewAsType(source, R.id.complaint_radiogroup, "field 'complaintRadiogroup'", RadioGroup.class);
    target.complaintArrowsPic1 = Utils.findRequiredViewAsType(source, R.id.complaint_arrows_pic1, "field 'complaintArrowsPic1'", ImageView.class);
    target.complaintArrowsPic2 = Utils.findRequiredViewAsType(source, R.id.complaint_arrows_pic2, "field 'complaintArrowsPic2'", ImageView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    // Reading the target once into a local lets the null check and the field clearing work on the
    // same reference.
    T target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendComplaint = null;
    target.evaluateComplaint = null;
    target.complaintRadiogroup = null;
    target.complaintArrowsPic1 = null;
    target.complaintArrowsPic2 = null;
    target.complaintContent = null;

    this.target = null;
  }
}
