/*
 * Binds each view field of BXCompanyDetailActivity to its view under a given root and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up every field by
 * resource id, and unbind later sets the same fields to null and then drops its own target
 * reference. Construction must come first, and unbind may run only once, because a second call
 * finds target already null and throws. None of the bound views gets a listener here, so unbind
 * only has fields to clear.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class BXCompanyDetailActivity_ViewBinding<T extends BXCompanyDetailActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, and its
   * null state is how unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public BXCompanyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted description names the field in that exception's message. A layout missing any
    // one of these ids therefore fails the whole bind at that point, and later fields are never
    // set.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    target.common_back = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'common_back'", LinearLayout.class);
    target.bx_company_name = Utils.findRequiredViewAsType(source, R.id.bx_company_name, "field 'bx_company_name'", TextView.class);
    target.boli_bujimian = Utils.findRequiredViewAsType(source, R.id.boli_bujimian, "field 'boli_bujimian'", TextView.class);
    target.boli_price = Utils.findRequiredViewAsType(source, R.id.boli_price, "field 'boli_price'", TextView.class);
    target.SheShui_bujimian = Utils.findRequiredViewAsType(source, R.id.SheShui_bujimian, "field 'SheShui_bujimian'", TextView.class);
    target.SheShui_price = Utils.findRequiredViewAsType(source, R.id.SheShui_price, "field 'SheShui_price'", TextView.class);
    target.HuaHen_bujimian = Utils.findRequiredViewAsType(source, R.id.HuaHen_bujimian, "field 'HuaHen_bujimian'", TextView.class);
    target.HuaHen_price = Utils.findRequiredViewAsType(source, R.id.HuaHen_price, "field 'HuaHen_price'", TextView.class);
    target.SiJi_bujimian = Utils.findRequiredViewAsType(source, R.id.SiJi_bujimian, "field 'SiJi_bujimian'", TextView.class);
    target.SiJi_price = Utils.findRequiredViewAsType(source, R.id.SiJi_price, "field 'SiJi_price'", TextView.class);
    target.ChengKe_bujimian = Utils.findRequiredViewAsType(source, R.id.ChengKe_bujimian, "field 'ChengKe_bujimian'", TextView.class);
    target.ChengKe_price = Utils.findRequiredViewAsType(source, R.id.ChengKe_price, "field 'ChengKe_price'", TextView.class);
    target.CheSun_bujimian = Utils.findRequiredViewAsType(source, R.id.CheSun_bujimian, "field 'CheSun_bujimian'", TextView.class);
    target.CheSun_price = Utils.findRequiredViewAsType(source, R.id.CheSun_price, "field 'CheSun_price'", TextView.class);
    target.DaoQiang_bujimian = Utils.findRequiredViewAsType(source, R.id.DaoQiang_bujimian, "field 'DaoQiang_bujimian'", TextView.class);
    target.DaoQiang_price = Utils.findRequiredViewAsType(source, R.id.DaoQiang_price, "field 'DaoQiang_price'", TextView.class);
    target.SanZhe_bujimian = Utils.findRequiredViewAsType(source, R.id.SanZhe_bujimian, "field 'SanZhe_bujimian'", TextView.class);
    target.SanZhe_price = Utils.findRequiredViewAsType(source, R.id.SanZhe_price, "field 'SanZhe_price'", TextView.class);
    target.ZiRan_bujimian = Utils.findRequiredViewAsType(source, R.id.ZiRan_bujimian, "field 'ZiRan_bujimian'", TextView.class);
    target.ZiRan_price = Utils.findRequiredViewAsType(source, R.id.ZiRan_price, "field 'ZiRan_price'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    // This field is a LinearLayout rather than a TextView, so the class argument here must match
    // whatever type the layout declares for this id.
    target.bx_call_96767 = Utils.findRequiredViewAsType(source, R.id.bx_call_96767, "field 'bx_call_96767'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check, a second unbind would write into an already released activity; the
    // exception makes the repeated call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity keeps no references to its views after unbinding. Any code
    // in the activity that reads them afterwards sees null.
    target.common_title = null;
    target.common_back = null;
    target.bx_company_name = null;
    target.boli_bujimian = null;
    target.boli_price = null;
    target.SheShui_bujimian = null;
    target.SheShui_price = null;
    target.HuaHen_bujimian = null;
    target.HuaHen_price = null;
    target.SiJi_bujimian = null;
    target.SiJi_price = null;
    target.ChengKe_bujimian = null;
    target.ChengKe_price = null;
    target.CheSun_bujimian = null;
    target.CheSun_price = null;
    target.DaoQiang_bujimian = null;
    target.DaoQiang_price = null;
    target.SanZhe_bujimian = null;
    target.SanZhe_price = null;
    target.ZiRan_bujimian = null;
    target.ZiRan_price = null;
    target.total_price = null;
    target.bx_call_96767 = null;

    // Clearing target last is what makes the repeated-call check above fire on the next unbind.
    this.target = null;
  }
}
