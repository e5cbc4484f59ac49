/*
 * Attaches the views of a report layout to the fields of a LoveCarMedicalReportActivity and sends
 * taps on the back, yuyue, again and share views to its onViewClicked. The constructor resolves
 * each id under source, casts the result and assigns it to target. The four tappable views are
 * also kept in private fields. unbind reverses the work once: it nulls the activity's fields,
 * detaches the four listeners and releases target, and a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class LoveCarMedicalReportActivity_ViewBinding<T extends LoveCarMedicalReportActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  protected T target;

  /**
   * The four private View fields keep the tappable views so unbind can still reach them after it
   * has nulled the matching target fields.
   */
  private View commonBackView;

  private View medicalReportYuyueView;

  private View medicalReportAgainView;

  private View medicalReportShareView;

  @UiThread
  public LoveCarMedicalReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this description, so layout and activity
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'common_back' and method 'onViewClicked'");
    target.common_back = Utils.castView(view, R.id.common_back, "field 'common_back'", LinearLayout.class);
    commonBackView = view;
    // Each listener captures target and calls the single onViewClicked, which has to branch on the
    // passed view; the debouncing base class drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and keeps
    // no listener.
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.medical_report_yuyue, "field 'medical_report_yuyue' and method 'onViewClicked'");
    target.medical_report_yuyue = Utils.castView(view, R.id.medical_report_yuyue, "field 'medical_report_yuyue'", LinearLayout.class);
    medicalReportYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_report_again, "field 'medical_report_again' and method 'onViewClicked'");
    target.medical_report_again = Utils.castView(view, R.id.medical_report_again, "field 'medical_report_again'", LinearLayout.class);
    medicalReportAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_report_share, "field 'medical_report_share' and method 'onViewClicked'");
    target.medical_report_share = Utils.castView(view, R.id.medical_report_share, "field 'medical_report_share'", LinearLayout.class);
    medicalReportShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.medical_report_number = Utils.findRequiredViewAsType(source, R.id.medical_report_number, "field 'medical_report_number'", TextView.class);
    target.medical_report_brand = Utils.findRequiredViewAsType(source, R.id.medical_report_brand, "field 'medical_report_brand'", TextView.class);
    target.medical_report_series = Utils.findRequiredViewAsType(source, R.id.medical_report_series, "field 'medical_report_series'", TextView.class);
    target.medical_report_carage = Utils.findRequiredViewAsType(source, R.id.medical_report_carage, "field 'medical_report_carage'", TextView.class);
    target.medical_report_mileage = Utils.findRequiredViewAsType(source, R.id.medical_report_mileage, "field 'medical_report_mileage'", TextView.class);
    target.medical_report_service = Utils.findRequiredViewAsType(source, R.id.medical_report_service, "field 'medical_report_service'", TextView.class);
    target.medical_report_score = Utils.findRequiredViewAsType(source, R.id.medical_report_score, "field 'medical_report_score'", TextView.class);
    target.medical_report_level = Utils.findRequiredViewAsType(source, R.id.medical_report_level, "field 'medical_report_level'", TextView.class);
    target.medical_report_money = Utils.findRequiredViewAsType(source, R.id.medical_report_money, "field 'medical_report_money'", TextView.class);
    target.medical_report_ranking = Utils.findRequiredViewAsType(source, R.id.medical_report_ranking, "field 'medical_report_ranking'", TextView.class);
    target.tip_text = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tip_text'", TextView.class);
    // Here the field name and the id differ, maxScore and max_score; the description string
    // carries the field name, so a lookup failure reports the Java field.
    target.maxScore = Utils.findRequiredViewAsType(source, R.id.max_score, "field 'maxScore'", TextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    // The RecyclerView is only bound here; its adapter and layout manager are left to the
    // activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets it drop the view hierarchy, and any later access to these
    // fields fails with NullPointerException.
    target.common_back = null;
    target.common_title = null;
    target.medical_report_yuyue = null;
    target.medical_report_again = null;
    target.medical_report_share = null;
    target.medical_report_number = null;
    target.medical_report_brand = null;
    target.medical_report_series = null;
    target.medical_report_carage = null;
    target.medical_report_mileage = null;
    target.medical_report_service = null;
    target.medical_report_score = null;
    target.medical_report_level = null;
    target.medical_report_money = null;
    target.medical_report_ranking = null;
    target.tip_text = null;
    target.maxScore = null;
    target.goodsTitle = null;
    target.recyclerView = null;

    // Listeners are cleared through the saved references because the target fields are already
    // null; leaving them attached would keep the listeners, and through them target, attached to
    // the views.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    medicalReportYuyueView.setOnClickListener(null);
    medicalReportYuyueView = null;
    medicalReportAgainView.setOnClickListener(null);
    medicalReportAgainView = null;
    medicalReportShareView.setOnClickListener(null);
    medicalReportShareView = null;

    // Done last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
