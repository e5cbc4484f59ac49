/*
 * Connects CropActivity's annotated fields and click handler to its layout. The constructor finds
 * the title text, the crop view and the save button by id and assigns them to the activity. It
 * then gives the back view a debouncing listener that forwards to target.onClick. unbind undoes
 * each step and clears the target, so a second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kevin.crop.view.UCropView;
import com.velsabex.qichetong.R;

public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View commonBackView;

  @UiThread
  public CropActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type; the quoted field
    // name is used in that error message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.weixin_act_ucrop, "field 'mUCropView'", UCropView.class);
    target.mSaveFab = Utils.findRequiredViewAsType(source, R.id.crop_act_save_fab, "field 'mSaveFab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so one burst
    // of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind usable once only; the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.mUCropView = null;
    target.mSaveFab = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
