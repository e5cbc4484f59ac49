/*
 * Sets and clears NewCarFragment's ten @BindView fields: the constructor looks each id up in the
 * source view and stores it on the target, and unbind nulls them all and drops the target.
 * ButterKnife.bind in NewCarFragment.onCreateView creates it, and it is the Unbinder that
 * NewCarFragment.onDestroyView calls.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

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

public class NewCarFragment_ViewBinding<T extends NewCarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewCarFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view is of another type, so a layout lacking any of these ids fails at
    // bind time.
    target.tuijianRadio = Utils.findRequiredViewAsType(source, R.id.tuijian_radio, "field 'tuijianRadio'", RadioButton.class);
    target.zhaocheRadio = Utils.findRequiredViewAsType(source, R.id.zhaoche_radio, "field 'zhaocheRadio'", RadioButton.class);
    target.luntanRadio = Utils.findRequiredViewAsType(source, R.id.luntan_radio, "field 'luntanRadio'", RadioButton.class);
    target.tuangouRadio = Utils.findRequiredViewAsType(source, R.id.tuangou_radio, "field 'tuangouRadio'", RadioButton.class);
    target.newCarRadiogroup = Utils.findRequiredViewAsType(source, R.id.new_car_radiogroup, "field 'newCarRadiogroup'", RadioGroup.class);
    target.newCarArrowsPic1 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic1, "field 'newCarArrowsPic1'", ImageView.class);
    target.newCarArrowsPic2 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic2, "field 'newCarArrowsPic2'", ImageView.class);
    target.newCarArrowsPic3 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic3, "field 'newCarArrowsPic3'", ImageView.class);
    target.newCarArrowsPic4 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic4, "field 'newCarArrowsPic4'", ImageView.class);
    target.newCarContent = Utils.findRequiredViewAsType(source, R.id.new_car_content, "field 'newCarContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, since target is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these is what lets NewCarFragment's null checks, such as the one in
    // setUserVisibleHint, see that the view is gone.
    target.tuijianRadio = null;
    target.zhaocheRadio = null;
    target.luntanRadio = null;
    target.tuangouRadio = null;
    target.newCarRadiogroup = null;
    target.newCarArrowsPic1 = null;
    target.newCarArrowsPic2 = null;
    target.newCarArrowsPic3 = null;
    target.newCarArrowsPic4 = null;
    target.newCarContent = null;

    this.target = null;
  }
}
