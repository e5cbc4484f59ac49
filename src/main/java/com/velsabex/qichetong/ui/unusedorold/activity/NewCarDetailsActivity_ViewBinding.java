/*
 * Binds NewCarDetailsActivity's views for ButterKnife. The constructor looks up twelve views in
 * source by id and stores each in the matching activity field: the header views, three radio
 * buttons and their group, three arrow images, and the fragment container. It also sends
 * back-button clicks through a debouncing listener to onViewClicked. Each lookup fails with an
 * exception if the id is missing from the layout or has the wrong type, so the layout must be
 * inflated before construction. unbind clears all twelve fields and the click listener once; after
 * that the activity's view fields are null.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class NewCarDetailsActivity_ViewBinding<T extends NewCarDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View commonBackView;

  @UiThread
  public NewCarDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    // The back view is kept separately so unbind can remove its click listener after the
    // activity's field is cleared.
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    // The texts of these three buttons are what the activity's checked-change listener compares
    // against to pick the tab.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBpdb = Utils.findRequiredViewAsType(source, R.id.rb_bpdb, "field 'rbBpdb'", RadioButton.class);
    target.rbJpdb = Utils.findRequiredViewAsType(source, R.id.rb_jpdb, "field 'rbJpdb'", RadioButton.class);
    target.rgNewcardetails = Utils.findRequiredViewAsType(source, R.id.rg_newcardetails, "field 'rgNewcardetails'", RadioGroup.class);
    target.newCarArrowsPic1 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic1, "field 'newCarArrowsPic1'", ImageView.class);
    target.newCarArrowsPic2 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic2, "field 'newCarArrowsPic2'", ImageView.class);
    target.newCarArrowsPic3 = Utils.findRequiredViewAsType(source, R.id.new_car_arrows_pic3, "field 'newCarArrowsPic3'", ImageView.class);
    target.flNewcardetails = Utils.findRequiredViewAsType(source, R.id.fl_newcardetails, "field 'flNewcardetails'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.rbAll = null;
    target.rbBpdb = null;
    target.rbJpdb = null;
    target.rgNewcardetails = null;
    target.newCarArrowsPic1 = null;
    target.newCarArrowsPic2 = null;
    target.newCarArrowsPic3 = null;
    target.flNewcardetails = null;

    // Detaching the listener stops the view's debouncing listener from keeping a reference that
    // calls into the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
