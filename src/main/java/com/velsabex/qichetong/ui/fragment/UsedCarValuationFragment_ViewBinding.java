/*
 * Connects the eight views of the used-car layout to a UsedCarValuationFragment: the three tab
 * buttons, the radio group, the three indicator images and the content frame. The constructor
 * looks each one up by id and fails at once if any is missing or has the wrong type. unbind sets
 * every field back to null and then the target, and calling it again throws.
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

public class UsedCarValuationFragment_ViewBinding<T extends UsedCarValuationFragment> implements Unbinder {
  /**
   * Kept until unbind; null afterwards signals that the bindings were already cleared.
   */
  protected T target;

  /**
   * Runs the lookups in field order; a failed lookup leaves the later fields unset.
   */
  @UiThread
  public UsedCarValuationFragment_ViewBinding(T target, View source) {
    this.target = target;
      

      
    // The fragment's bindViews relabels these three buttons right after binding, so they must be
    // bound before that.
    target.allinfoRadio = Utils.findRequiredViewAsType(source, R.id.allinfo_radio, "field 'allinfoRadio'", RadioButton.class);
      

      
    target.payusercarRadio = Utils.findRequiredViewAsType(source, R.id.payusercar_radio, "field 'payusercarRadio'", RadioButton.class);
      

      
    target.saleusedcarRadio = Utils.findRequiredViewAsType(source, R.id.saleusedcar_radio, "field 'saleusedcarRadio'", RadioButton.class);
      

      
    // processLogic attaches the tab listener to this group.
    target.usedcarRadiogroup = Utils.findRequiredViewAsType(source, R.id.usedcar_radiogroup, "field 'usedcarRadiogroup'", RadioGroup.class);
      

      
    target.usedcarPic1 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic1, "field 'usedcarPic1'", ImageView.class);
      

      
    target.usedcarPic2 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic2, "field 'usedcarPic2'", ImageView.class);
      

      
    target.usedcarPic3 = Utils.findRequiredViewAsType(source, R.id.usedcar_pic3, "field 'usedcarPic3'", ImageView.class);
      

      
    // The child tab fragments are placed by this same usedcar_content id.
    target.usedcarContent = Utils.findRequiredViewAsType(source, R.id.usedcar_content, "field 'usedcarContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      

    target.allinfoRadio = null;
      

    target.payusercarRadio = null;
      

    target.saleusedcarRadio = null;
      

    target.usedcarRadiogroup = null;
      

    target.usedcarPic1 = null;
      

    target.usedcarPic2 = null;
      

    target.usedcarPic3 = null;
      

    target.usedcarContent = null;
      

    // Cleared last so that the guard above catches any later call.
    this.target = null;
  }
}
