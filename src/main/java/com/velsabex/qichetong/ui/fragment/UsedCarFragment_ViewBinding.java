/*
 * Connects the eight views of the used-car layout to a UsedCarFragment's fields: the three tab
 * buttons, their radio group, the three indicator images and the content frame. The constructor
 * looks up each id in the source view and fails if any is missing or of the wrong type. unbind
 * sets every field back to null and drops the target, and a second unbind throws.
 */
package com.velsabex.qichetong.ui.fragment;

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

public class UsedCarFragment_ViewBinding<T extends UsedCarFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind, where null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Looks views up in field order; if one lookup throws, the fields after it are left unset.
   */
  @UiThread
  public UsedCarFragment_ViewBinding(T target, View source) {
    this.target = target;
      

      
    target.allinfoRadio = Utils.findRequiredViewAsType(source, R.id.allinfo_radio, "field 'allinfoRadio'", RadioButton.class);
      

      
    target.payusercarRadio = Utils.findRequiredViewAsType(source, R.id.payusercar_radio, "field 'payusercarRadio'", RadioButton.class);
      

      
    target.saleusedcarRadio = Utils.findRequiredViewAsType(source, R.id.saleusedcar_radio, "field 'saleusedcarRadio'", RadioButton.class);
      

      
    // The fragment attaches its tab listener to this group in processLogic, so the group must be
    // bound by then.
    target.usedcarRadiogroup = Utils.findRequiredViewAsType(source, R.id.usedcar_radiogroup, "field 'usedcarRadiogroup'", RadioGroup.class);
      

      
    target.usedcarPic1 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic1, "field 'usedcarPic1'", ImageView.class);
      

      
    target.usedcarPic2 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic2, "field 'usedcarPic2'", ImageView.class);
      

      
    target.usedcarPic3 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic3, "field 'usedcarPic3'", ImageView.class);
      

      
    // The child tab fragments are placed by the usedcar_content id; this field is the same frame.
    target.usedcarContent = Utils.findRequiredViewAsType(source, R.id.usedcar_content, "field 'usedcarContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

    target.allinfoRadio = null;
      

    target.payusercarRadio = null;
      

    target.saleusedcarRadio = null;
      

    target.usedcarRadiogroup = null;
      

    target.usedcarPic1 = null;
      

    target.usedcarPic2 = null;
      

    target.usedcarPic3 = null;
      

    target.usedcarContent = null;
      

    // Nulled last so that the guard above catches any later call.
    this.target = null;
  }
}
