/*
 * Binds the insurance-trial fragment's widgets: each one is looked up by resource ID under the
 * given root view, cast to its declared class and stored in the matching field of the target
 * fragment. Two of the widgets also route their clicks to onViewClicked. The constructor does all
 * of this in one pass. unbind reverses it, nulls every field, detaches both listeners and can
 * succeed only once per binding.
 */
package com.velsabex.qichetong.ui.homepage.fragment.insurancetrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.CarSelectOrNumberInputView;

/**
 * The type bound lets a subclass of the fragment reuse this binding, since every assignment only
 * touches fields declared on NewBxShisuanFragment.
 */
public class NewBxShisuanFragment_ViewBinding<T extends NewBxShisuanFragment> implements Unbinder {
  /**
   * Stays set until unbind finishes. After that it is null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * This holds the exact view the listener was attached to, separate from the fragment's own
   * field, so unbind can detach the listener after that field is nulled.
   */
  private View viewStartShisuan;

  private View viewNewBxShisuanGetLastyear;

  /**
   * Must run on the main thread, after the fragment's layout has been inflated into source.
   * findRequiredView throws IllegalStateException when no view with the ID exists, and castView
   * throws it when the view has another class. The quoted text only names the field in that
   * message. A layout lacking R.id.SanZhe, for example, therefore fails here instead of leaving a
   * null field.
   */
  @UiThread
  public NewBxShisuanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commen_banner, "field 'commenBanner'");
    target.commenBanner = Utils.castView(view, R.id.commen_banner, "field 'commenBanner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.car_select_or_number_input_view, "field 'carSelectOrNumberInputView'");
    target.carSelectOrNumberInputView = Utils.castView(view, R.id.car_select_or_number_input_view, "field 'carSelectOrNumberInputView'", CarSelectOrNumberInputView.class);
    // The description also names the method because this view gets a click listener, so a lookup
    // failure reports both bindings.
    view = Utils.findRequiredView(source, R.id.new_bx_shisuan_get_lastyear, "field 'new_bx_shisuan_get_lastyear' and method 'onViewClicked'");
    target.new_bx_shisuan_get_lastyear = Utils.castView(view, R.id.new_bx_shisuan_get_lastyear, "field 'new_bx_shisuan_get_lastyear'", LinearLayout.class);
    viewNewBxShisuanGetLastyear = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled on the main thread, so a quick double tap calls onViewClicked once. That gate is
    // shared by all such listeners, so a tap here briefly blocks the start button too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method with the clicked view, so onViewClicked must
        // tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_shisuan, "field 'start_shisuan' and method 'onViewClicked'");
    target.start_shisuan = Utils.castView(view, R.id.start_shisuan, "field 'start_shisuan'", Button.class);
    viewStartShisuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only TextViews and, last, an ImageView with no listener, so
    // unbind only has to null them.
    view = Utils.findRequiredView(source, R.id.lasttime_insured_company, "field 'lasttime_insured_company'");
    target.lasttime_insured_company = Utils.castView(view, R.id.lasttime_insured_company, "field 'lasttime_insured_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_insurance_asof_date, "field 'pay_insurance_asof_date'");
    target.pay_insurance_asof_date = Utils.castView(view, R.id.pay_insurance_asof_date, "field 'pay_insurance_asof_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_asof_date, "field 'business_asof_date'");
    target.business_asof_date = Utils.castView(view, R.id.business_asof_date, "field 'business_asof_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CheSun, "field 'CheSun'");
    target.CheSun = Utils.castView(view, R.id.CheSun, "field 'CheSun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SanZhe, "field 'SanZhe'");
    target.SanZhe = Utils.castView(view, R.id.SanZhe, "field 'SanZhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.DaoQiang, "field 'DaoQiang'");
    target.DaoQiang = Utils.castView(view, R.id.DaoQiang, "field 'DaoQiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SiJi, "field 'SiJi'");
    target.SiJi = Utils.castView(view, R.id.SiJi, "field 'SiJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ChengKe, "field 'ChengKe'");
    target.ChengKe = Utils.castView(view, R.id.ChengKe, "field 'ChengKe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BoLi, "field 'BoLi'");
    target.BoLi = Utils.castView(view, R.id.BoLi, "field 'BoLi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.HuaHen, "field 'HuaHen'");
    target.HuaHen = Utils.castView(view, R.id.HuaHen, "field 'HuaHen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianCheSun, "field 'BuJiMianCheSun'");
    target.BuJiMianCheSun = Utils.castView(view, R.id.BuJiMianCheSun, "field 'BuJiMianCheSun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianSanZhe, "field 'BuJiMianSanZhe'");
    target.BuJiMianSanZhe = Utils.castView(view, R.id.BuJiMianSanZhe, "field 'BuJiMianSanZhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianDaoQiang, "field 'BuJiMianDaoQiang'");
    target.BuJiMianDaoQiang = Utils.castView(view, R.id.BuJiMianDaoQiang, "field 'BuJiMianDaoQiang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SheShui, "field 'SheShui'");
    target.SheShui = Utils.castView(view, R.id.SheShui, "field 'SheShui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ZiRan, "field 'ZiRan'");
    target.ZiRan = Utils.castView(view, R.id.ZiRan, "field 'ZiRan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianChengKe, "field 'BuJiMianChengKe'");
    target.BuJiMianChengKe = Utils.castView(view, R.id.BuJiMianChengKe, "field 'BuJiMianChengKe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianSiJi, "field 'BuJiMianSiJi'");
    target.BuJiMianSiJi = Utils.castView(view, R.id.BuJiMianSiJi, "field 'BuJiMianSiJi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianHuaHen, "field 'BuJiMianHuaHen'");
    target.BuJiMianHuaHen = Utils.castView(view, R.id.BuJiMianHuaHen, "field 'BuJiMianHuaHen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianSheShui, "field 'BuJiMianSheShui'");
    target.BuJiMianSheShui = Utils.castView(view, R.id.BuJiMianSheShui, "field 'BuJiMianSheShui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianZiRan, "field 'BuJiMianZiRan'");
    target.BuJiMianZiRan = Utils.castView(view, R.id.BuJiMianZiRan, "field 'BuJiMianZiRan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BuJiMianJingShenSunShi, "field 'BuJiMianJingShenSunShi'");
    target.BuJiMianJingShenSunShi = Utils.castView(view, R.id.BuJiMianJingShenSunShi, "field 'BuJiMianJingShenSunShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.HcSanFangTeYue, "field 'HcSanFangTeYue'");
    target.HcSanFangTeYue = Utils.castView(view, R.id.HcSanFangTeYue, "field 'HcSanFangTeYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.HcJingShenSunShi, "field 'HcJingShenSunShi'");
    target.HcJingShenSunShi = Utils.castView(view, R.id.HcJingShenSunShi, "field 'HcJingShenSunShi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_bx_shisuan_pic, "field 'new_bx_shisuan_pic'");
    target.new_bx_shisuan_pic = Utils.castView(view, R.id.new_bx_shisuan_pic, "field 'new_bx_shisuan_pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields stops it from keeping the destroyed view tree reachable. Code
    // that reads these fields afterwards gets null.
    target.commenBanner = null;
    target.carSelectOrNumberInputView = null;
    target.new_bx_shisuan_get_lastyear = null;
    target.start_shisuan = null;
    target.lasttime_insured_company = null;
    target.pay_insurance_asof_date = null;
    target.business_asof_date = null;
    target.CheSun = null;
    target.SanZhe = null;
    target.DaoQiang = null;
    target.SiJi = null;
    target.ChengKe = null;
    target.BoLi = null;
    target.HuaHen = null;
    target.BuJiMianCheSun = null;
    target.BuJiMianSanZhe = null;
    target.BuJiMianDaoQiang = null;
    target.SheShui = null;
    target.ZiRan = null;
    target.BuJiMianChengKe = null;
    target.BuJiMianSiJi = null;
    target.BuJiMianHuaHen = null;
    target.BuJiMianSheShui = null;
    target.BuJiMianZiRan = null;
    target.BuJiMianJingShenSunShi = null;
    target.HcSanFangTeYue = null;
    target.HcJingShenSunShi = null;
    target.new_bx_shisuan_pic = null;

    // Listeners are removed through the saved views because the target's fields were just cleared.
    // The anonymous listeners capture the target, so leaving them set would keep the fragment
    // reachable from the views.
    viewNewBxShisuanGetLastyear.setOnClickListener(null);
    viewNewBxShisuanGetLastyear = null;
    viewStartShisuan.setOnClickListener(null);
    viewStartShisuan = null;

    // Cleared last: this releases the fragment and makes the null check above reject any later
    // call.
    this.target = null;
  }
}
