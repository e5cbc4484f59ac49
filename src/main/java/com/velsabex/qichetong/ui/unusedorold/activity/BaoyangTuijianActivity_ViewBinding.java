/*
 * Looks up 21 views of BaoyangTuijianActivity's layout and stores them in the activity's fields.
 * Seven of them also get a debounced click listener that calls onViewClicked with the clicked
 * view. The seven clickable views are kept here as well, so unbind can remove their listeners
 * after it has nulled every activity field. Binding happens once in the constructor, and unbind
 * may run only once; a second call throws.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.czp.library.ArcProgress;

/**
 * Binds BaoyangTuijianActivity's views by id and routes clicks on its buttons to onViewClicked.
 */
public class BaoyangTuijianActivity_ViewBinding<T extends BaoyangTuijianActivity> implements Unbinder {
  protected T target;

  /**
   * These are the same objects as the matching clickable activity fields. unbind nulls those
   * fields first and then needs these copies to remove the listeners.
   */
  private View viewCommonBack;
  private View viewUpkeepProgressText;
  private View viewByShangpairiqiLinear;
  private View viewByScwxrqLinear;
  private View viewByCarnumLinear;
  private View viewByPinpaiLinear;
  private View viewByChexingLinear;

  @UiThread
  public BaoyangTuijianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both stored and clickable is found once, type-checked by castView and then
    // given its listener. The description names both the field and the method, for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView throws an error naming the field if the view found is not a LinearLayout.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Seven views share this one handler, so onViewClicked has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views that have no listener are looked up and type-checked in a single call.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.byDangqianlicheng = Utils.findRequiredViewAsType(source, R.id.by_dangqianlicheng, "field 'byDangqianlicheng'", EditText.class);
    view = Utils.findRequiredView(source, R.id.by_shangpairiqi_linear, "field 'byShangpairiqiLinear' and method 'onViewClicked'");
    target.byShangpairiqiLinear = Utils.castView(view, R.id.by_shangpairiqi_linear, "field 'byShangpairiqiLinear'", LinearLayout.class);
    viewByShangpairiqiLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.byShangpairiqi = Utils.findRequiredViewAsType(source, R.id.by_shangpairiqi, "field 'byShangpairiqi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_scwxrq_linear, "field 'byScwxrqLinear' and method 'onViewClicked'");
    target.byScwxrqLinear = Utils.castView(view, R.id.by_scwxrq_linear, "field 'byScwxrqLinear'", LinearLayout.class);
    viewByScwxrqLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.byScwxriqi = Utils.findRequiredViewAsType(source, R.id.by_scwxriqi, "field 'byScwxriqi'", TextView.class);
    target.bySclc = Utils.findRequiredViewAsType(source, R.id.by_sclc, "field 'bySclc'", EditText.class);
    target.byCarnumber = Utils.findRequiredViewAsType(source, R.id.by_carnumber, "field 'byCarnumber'", EditText.class);
    // The element with this id must be an ArcProgress or a subclass, or the type check throws.
    target.upkeepProgress = Utils.findRequiredViewAsType(source, R.id.upkeep_Progress, "field 'upkeepProgress'", ArcProgress.class);
    view = Utils.findRequiredView(source, R.id.upkeep_Progress_text, "field 'upkeepProgressText' and method 'onViewClicked'");
    target.upkeepProgressText = Utils.castView(view, R.id.upkeep_Progress_text, "field 'upkeepProgressText'", TextView.class);
    viewUpkeepProgressText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed as a plain View, so any element with this id passes the check.
    target.upkeeptuijianBarFix = Utils.findRequiredViewAsType(source, R.id.upkeeptuijian_bar_fix, "field 'upkeeptuijianBarFix'", View.class);
    target.baoyangcarVin = Utils.findRequiredViewAsType(source, R.id.baoyangcar_vin, "field 'baoyangcarVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.by_carnum_linear, "field 'byCarnumLinear' and method 'onViewClicked'");
    target.byCarnumLinear = Utils.castView(view, R.id.by_carnum_linear, "field 'byCarnumLinear'", LinearLayout.class);
    viewByCarnumLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each label is bound separately from its clickable row, so the activity can update the text
    // while the row handles taps.
    target.byCarNum = Utils.findRequiredViewAsType(source, R.id.by_car_num, "field 'byCarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_pinpai_linear, "field 'byPinpaiLinear' and method 'onViewClicked'");
    target.byPinpaiLinear = Utils.castView(view, R.id.by_pinpai_linear, "field 'byPinpaiLinear'", LinearLayout.class);
    viewByPinpaiLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.byPinpai = Utils.findRequiredViewAsType(source, R.id.by_pinpai, "field 'byPinpai'", TextView.class);
    target.byChexing = Utils.findRequiredViewAsType(source, R.id.by_chexing, "field 'byChexing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.by_chexing_linear, "field 'byChexingLinear' and method 'onViewClicked'");
    target.byChexingLinear = Utils.castView(view, R.id.by_chexing_linear, "field 'byChexingLinear'", LinearLayout.class);
    viewByChexingLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bycarnumberLine = Utils.findRequiredViewAsType(source, R.id.bycarnumber_line, "field 'bycarnumberLine'", TextView.class);
    target.bycarnumberLinear1 = Utils.findRequiredViewAsType(source, R.id.bycarnumber_linear1, "field 'bycarnumberLinear1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The same single-use guard as the other bindings: target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every stored field is set to null, so the activity no longer holds its views after
    // unbinding.
    target.commonBack = null;
    target.commonTitle = null;
    target.byDangqianlicheng = null;
    target.byShangpairiqiLinear = null;
    target.byShangpairiqi = null;
    target.byScwxrqLinear = null;
    target.byScwxriqi = null;
    target.bySclc = null;
    target.byCarnumber = null;
    target.upkeepProgress = null;
    target.upkeepProgressText = null;
    target.upkeeptuijianBarFix = null;
    target.baoyangcarVin = null;
    target.byCarnumLinear = null;
    target.byCarNum = null;
    target.byPinpaiLinear = null;
    target.byPinpai = null;
    target.byChexing = null;
    target.byChexingLinear = null;
    target.bycarnumberLine = null;
    target.bycarnumberLinear1 = null;

    // The listeners are removed through the copies kept here, since the activity fields are
    // already null at this point.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewUpkeepProgressText.setOnClickListener(null);
    viewUpkeepProgressText = null;
    viewByShangpairiqiLinear.setOnClickListener(null);
    viewByShangpairiqiLinear = null;
    viewByScwxrqLinear.setOnClickListener(null);
    viewByScwxrqLinear = null;
    viewByCarnumLinear.setOnClickListener(null);
    viewByCarnumLinear = null;
    viewByPinpaiLinear.setOnClickListener(null);
    viewByPinpaiLinear = null;
    viewByChexingLinear.setOnClickListener(null);
    viewByChexingLinear = null;

    // Cleared last, which is what makes a repeated unbind throw.
    this.target = null;
  }
}
