/*
 * Generated ButterKnife binding that connects ShisuanResultActivity's annotated fields to views in
 * its layout. ButterKnife.bind(activity) builds one of these with the activity's window decor view
 * as source. The constructor looks up each ID and writes the view into the activity's field.
 * unbind reverses this, and it may be called only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ShisuanResultActivity_ViewBinding<T extends ShisuanResultActivity> implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public ShisuanResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the layout or the view is not of the
    // given class. The quoted field name only goes into that error message.
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.the_trial_car = Utils.findRequiredViewAsType(source, R.id.the_trial_car, "field 'the_trial_car'", TextView.class);
    target.car_brand_model = Utils.findRequiredViewAsType(source, R.id.car_brand_model, "field 'car_brand_model'", TextView.class);
    target.mandatory_risk_insurance_time = Utils.findRequiredViewAsType(source, R.id.mandatory_risk_insurance_time, "field 'mandatory_risk_insurance_time'", TextView.class);
    target.business_insurance_time = Utils.findRequiredViewAsType(source, R.id.business_insurance_time, "field 'business_insurance_time'", TextView.class);
    target.shisuan_time = Utils.findRequiredViewAsType(source, R.id.shisuan_time, "field 'shisuan_time'", TextView.class);
    target.shisuan_result_list = Utils.findRequiredViewAsType(source, R.id.shisuan_result_list, "field 'shisuan_result_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding. The activity's onDestroy is the one caller shown here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_back = null;
    target.common_title = null;
    target.the_trial_car = null;
    target.car_brand_model = null;
    target.mandatory_risk_insurance_time = null;
    target.business_insurance_time = null;
    target.shisuan_time = null;
    target.shisuan_result_list = null;

    // Cleared last so that a failure while nulling fields would still leave the binding live.
    this.target = null;
  }
}
