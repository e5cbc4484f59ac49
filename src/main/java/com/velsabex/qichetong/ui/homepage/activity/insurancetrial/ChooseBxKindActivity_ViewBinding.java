/*
 * Wires ChooseBxKindActivity's view fields to the views under a given root, routes nine clickable
 * views to its single onViewClicked(View) handler, and undoes all of it in unbind. Each clickable
 * view is fetched once with findRequiredView, cast into its activity field, kept in a private
 * field here, and given a DebouncingOnClickListener that forwards the clicked view. The remaining
 * fields, including every CheckBox, are only looked up by type and get no listener here. unbind
 * nulls every activity field, detaches the nine listeners through the stored views, then clears
 * target, so it may run only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class ChooseBxKindActivity_ViewBinding<T extends ChooseBxKindActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind clears it; a null value is what marks the bindings as
   * released.
   */
  protected T target;

  /**
   * Each of these nine fields keeps one clickable view, so unbind can still remove its listener
   * after the activity's matching field has been nulled.
   */
  private View commonBackView;

  private View mandatoryInsuranceDateView;

  private View businessInsuranceDateView;

  private View chooseBxGetBaojiaView;

  private View sanzheLayoutView;

  private View sijiLayoutView;

  private View chengkeLayoutView;

  private View huahenLayoutView;

  private View boliLayoutView;

  @UiThread
  public ChooseBxKindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description lists both the field and the method, so a missing id reports both in the
    // exception. The cast then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onViewClicked'");
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view p0, so onViewClicked must tell the nine sources
        // apart itself, for example by p0.getId(). A tap on common_back arrives with the
        // common_back view.
        target.onViewClicked(p0);
      }
    });
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // Only the RecyclerView itself is looked up here; nothing in this class configures it.
    target.baoxian_company_list = Utils.findRequiredViewAsType(source, R.id.baoxian_company_list, "field 'baoxian_company_list'", RecyclerView.class);
    target.baojia_models = Utils.findRequiredViewAsType(source, R.id.baojia_models, "field 'baojia_models'", TextView.class);
    // The two date text views are plain lookups. Their clickable RelativeLayout counterparts are
    // bound next, with listeners.
    target.mandatory_insurance_date_text = Utils.findRequiredViewAsType(source, R.id.mandatory_insurance_date_text, "field 'mandatory_insurance_date_text'", TextView.class);
    target.business_insurance_date_text = Utils.findRequiredViewAsType(source, R.id.business_insurance_date_text, "field 'business_insurance_date_text'", TextView.class);
    // This is a clickable RelativeLayout. Its id and description differ from
    // mandatory_insurance_date_text above, which gets no listener.
    view = Utils.findRequiredView(source, R.id.mandatory_insurance_date, "field 'mandatory_insurance_date' and method 'onViewClicked'");
    target.mandatory_insurance_date = Utils.castView(view, R.id.mandatory_insurance_date, "field 'mandatory_insurance_date'", RelativeLayout.class);
    mandatoryInsuranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the mandatory date row. A tap here reaches onViewClicked with the
    // business_insurance_date view as p0.
    view = Utils.findRequiredView(source, R.id.business_insurance_date, "field 'business_insurance_date' and method 'onViewClicked'");
    target.business_insurance_date = Utils.castView(view, R.id.business_insurance_date, "field 'business_insurance_date'", RelativeLayout.class);
    businessInsuranceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All the _checkbox, _toggle and _state fields are bound as CheckBox. Each of those ids in the
    // layout must be a CheckBox or a subclass, or the type check throws during binding.
    target.chesun_checkbox = Utils.findRequiredViewAsType(source, R.id.chesun_checkbox, "field 'chesun_checkbox'", CheckBox.class);
    target.sanzhe_checkbox = Utils.findRequiredViewAsType(source, R.id.sanzhe_checkbox, "field 'sanzhe_checkbox'", CheckBox.class);
    target.siji_checkbox = Utils.findRequiredViewAsType(source, R.id.siji_checkbox, "field 'siji_checkbox'", CheckBox.class);
    target.chengke_checkbox = Utils.findRequiredViewAsType(source, R.id.chengke_checkbox, "field 'chengke_checkbox'", CheckBox.class);
    target.daoqiang_checkbox = Utils.findRequiredViewAsType(source, R.id.daoqiang_checkbox, "field 'daoqiang_checkbox'", CheckBox.class);
    target.huahen_checkbox = Utils.findRequiredViewAsType(source, R.id.huahen_checkbox, "field 'huahen_checkbox'", CheckBox.class);
    target.ziran_checkbox = Utils.findRequiredViewAsType(source, R.id.ziran_checkbox, "field 'ziran_checkbox'", CheckBox.class);
    target.sheshui_checkbox = Utils.findRequiredViewAsType(source, R.id.sheshui_checkbox, "field 'sheshui_checkbox'", CheckBox.class);
    target.chesun_toggle = Utils.findRequiredViewAsType(source, R.id.chesun_toggle, "field 'chesun_toggle'", CheckBox.class);
    target.daoqiang_toggle = Utils.findRequiredViewAsType(source, R.id.daoqiang_toggle, "field 'daoqiang_toggle'", CheckBox.class);
    target.ziran_toggle = Utils.findRequiredViewAsType(source, R.id.ziran_toggle, "field 'ziran_toggle'", CheckBox.class);
    target.sheshui_toggle = Utils.findRequiredViewAsType(source, R.id.sheshui_toggle, "field 'sheshui_toggle'", CheckBox.class);
    target.business_insurance_state = Utils.findRequiredViewAsType(source, R.id.business_insurance_state, "field 'business_insurance_state'", CheckBox.class);
    target.qiangzhi_state = Utils.findRequiredViewAsType(source, R.id.qiangzhi_state, "field 'qiangzhi_state'", CheckBox.class);
    // These TextViews share name prefixes with the clickable layouts bound further down, but only
    // the layouts receive listeners.
    target.sanzhe_textview = Utils.findRequiredViewAsType(source, R.id.sanzhe_textview, "field 'sanzhe_textview'", TextView.class);
    target.siji_textview = Utils.findRequiredViewAsType(source, R.id.siji_textview, "field 'siji_textview'", TextView.class);
    target.chengke_textview = Utils.findRequiredViewAsType(source, R.id.chengke_textview, "field 'chengke_textview'", TextView.class);
    target.huahen_textview = Utils.findRequiredViewAsType(source, R.id.huahen_textview, "field 'huahen_textview'", TextView.class);
    target.boli_textview = Utils.findRequiredViewAsType(source, R.id.boli_textview, "field 'boli_textview'", TextView.class);
    // The Button goes to the same handler as the date rows and the layouts, so onViewClicked also
    // sees it by its view.
    view = Utils.findRequiredView(source, R.id.choose_bx_get_baojia, "field 'choose_bx_get_baojia' and method 'onViewClicked'");
    target.choose_bx_get_baojia = Utils.castView(view, R.id.choose_bx_get_baojia, "field 'choose_bx_get_baojia'", Button.class);
    chooseBxGetBaojiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain container lookup with no listener attached.
    target.business_insurance_list = Utils.findRequiredViewAsType(source, R.id.business_insurance_list, "field 'business_insurance_list'", LinearLayout.class);
    // Five row layouts follow (sanzhe, siji, chengke, huahen, boli), each bound with the same
    // pattern. chesun, daoqiang, ziran and sheshui have no row layout bound here, only their
    // checkbox and, for those four, a toggle.
    view = Utils.findRequiredView(source, R.id.sanzhe_layout, "field 'sanzhe_layout' and method 'onViewClicked'");
    target.sanzhe_layout = Utils.castView(view, R.id.sanzhe_layout, "field 'sanzhe_layout'", LinearLayout.class);
    sanzheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.siji_layout, "field 'siji_layout' and method 'onViewClicked'");
    target.siji_layout = Utils.castView(view, R.id.siji_layout, "field 'siji_layout'", LinearLayout.class);
    sijiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengke_layout, "field 'chengke_layout' and method 'onViewClicked'");
    target.chengke_layout = Utils.castView(view, R.id.chengke_layout, "field 'chengke_layout'", LinearLayout.class);
    chengkeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huahen_layout, "field 'huahen_layout' and method 'onViewClicked'");
    target.huahen_layout = Utils.castView(view, R.id.huahen_layout, "field 'huahen_layout'", LinearLayout.class);
    huahenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boli_layout, "field 'boli_layout' and method 'onViewClicked'");
    target.boli_layout = Utils.castView(view, R.id.boli_layout, "field 'boli_layout'", LinearLayout.class);
    boliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first. The nine listeners are still attached at this point and
    // are removed only below, through the views held in this class.
    target.common_back = null;
    target.common_title = null;
    target.baoxian_company_list = null;
    target.baojia_models = null;
    target.mandatory_insurance_date_text = null;
    target.business_insurance_date_text = null;
    target.mandatory_insurance_date = null;
    target.business_insurance_date = null;
    target.chesun_checkbox = null;
    target.sanzhe_checkbox = null;
    target.siji_checkbox = null;
    target.chengke_checkbox = null;
    target.daoqiang_checkbox = null;
    target.huahen_checkbox = null;
    target.ziran_checkbox = null;
    target.sheshui_checkbox = null;
    target.chesun_toggle = null;
    target.daoqiang_toggle = null;
    target.ziran_toggle = null;
    target.sheshui_toggle = null;
    target.business_insurance_state = null;
    target.qiangzhi_state = null;
    target.sanzhe_textview = null;
    target.siji_textview = null;
    target.chengke_textview = null;
    target.huahen_textview = null;
    target.boli_textview = null;
    target.choose_bx_get_baojia = null;
    target.business_insurance_list = null;
    target.sanzhe_layout = null;
    target.siji_layout = null;
    target.chengke_layout = null;
    target.huahen_layout = null;
    target.boli_layout = null;

    // Each stored view has its listener removed before the field is cleared. Removal has to go
    // through these fields because the activity's own references are already null.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    mandatoryInsuranceDateView.setOnClickListener(null);
    mandatoryInsuranceDateView = null;
    businessInsuranceDateView.setOnClickListener(null);
    businessInsuranceDateView = null;
    chooseBxGetBaojiaView.setOnClickListener(null);
    chooseBxGetBaojiaView = null;
    sanzheLayoutView.setOnClickListener(null);
    sanzheLayoutView = null;
    sijiLayoutView.setOnClickListener(null);
    sijiLayoutView = null;
    chengkeLayoutView.setOnClickListener(null);
    chengkeLayoutView = null;
    huahenLayoutView.setOnClickListener(null);
    huahenLayoutView = null;
    boliLayoutView.setOnClickListener(null);
    boliLayoutView = null;

    // Clearing target last makes any later unbind throw instead of touching the released activity.
    this.target = null;
  }
}
