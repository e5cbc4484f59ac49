/*
 * Wires UseRecordActivity to its inflated layout. The constructor finds each view by id in source,
 * casts it where a specific type is needed, and stores it in the activity's matching field. The
 * back button and the six rows whose ids end in _rel also get a click listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind undoes all of it and can run
 * only once.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class UseRecordActivity_ViewBinding<T extends UseRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also held here, so unbind can detach its listener after the activity's
   * fields are nulled.
   */
  private View viewCommonBack;

  private View viewDongtaiRel;

  private View viewYueduRel;

  private View viewShangchuanRel;

  private View viewTuijianRel;

  private View viewShisuanRel;

  private View viewPinglunRel;

  @UiThread
  public UseRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw IllegalStateException with this description, so
    // the layout and these bindings must agree on every id.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field when the found view is not a
    // LinearLayout.
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // All seven listeners behave the same way. DebouncingOnClickListener skips clicks that come
    // before its re-enable step posted to the main thread, so a quick double tap is handled once,
    // and target.onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // Text views are found and cast in one step with findRequiredViewAsType because they need no
    // listener.
    target.dongtaiTxt = Utils.findRequiredViewAsType(source, R.id.dongtai_txt, "field 'dongtaiTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dongtai_rel, "field 'dongtaiRel' and method 'onViewClicked'");
    target.dongtaiRel = Utils.castView(view, R.id.dongtai_rel, "field 'dongtaiRel'", RelativeLayout.class);
    viewDongtaiRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yueduTxt = Utils.findRequiredViewAsType(source, R.id.yuedu_txt, "field 'yueduTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuedu_rel, "field 'yueduRel' and method 'onViewClicked'");
    target.yueduRel = Utils.castView(view, R.id.yuedu_rel, "field 'yueduRel'", RelativeLayout.class);
    viewYueduRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangchuanTxt = Utils.findRequiredViewAsType(source, R.id.shangchuan_txt, "field 'shangchuanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangchuan_rel, "field 'shangchuanRel' and method 'onViewClicked'");
    target.shangchuanRel = Utils.castView(view, R.id.shangchuan_rel, "field 'shangchuanRel'", RelativeLayout.class);
    viewShangchuanRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuijianTxt = Utils.findRequiredViewAsType(source, R.id.tuijian_txt, "field 'tuijianTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijian_rel, "field 'tuijianRel' and method 'onViewClicked'");
    target.tuijianRel = Utils.castView(view, R.id.tuijian_rel, "field 'tuijianRel'", RelativeLayout.class);
    viewTuijianRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shisuanTxt = Utils.findRequiredViewAsType(source, R.id.shisuan_txt, "field 'shisuanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shisuan_rel, "field 'shisuanRel' and method 'onViewClicked'");
    target.shisuanRel = Utils.castView(view, R.id.shisuan_rel, "field 'shisuanRel'", RelativeLayout.class);
    viewShisuanRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglunTxt = Utils.findRequiredViewAsType(source, R.id.pinglun_txt, "field 'pinglunTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_rel, "field 'pinglunRel' and method 'onViewClicked'");
    target.pinglunRel = Utils.castView(view, R.id.pinglun_rel, "field 'pinglunRel'", RelativeLayout.class);
    viewPinglunRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // userrecord_bar_fix is kept as a plain View with no cast; the activity passes its id to
    // ImmersionBar as the status bar spacer.
    target.userrecordBarFix = Utils.findRequiredView(source, R.id.userrecord_bar_fix, "field 'userrecordBarFix'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fifteen assignments clear every field reference the constructor gave the activity.
    target.commonBack = null;
    target.commonTitle = null;
    target.dongtaiTxt = null;
    target.dongtaiRel = null;
    target.yueduTxt = null;
    target.yueduRel = null;
    target.shangchuanTxt = null;
    target.shangchuanRel = null;
    target.tuijianTxt = null;
    target.tuijianRel = null;
    target.shisuanTxt = null;
    target.shisuanRel = null;
    target.pinglunTxt = null;
    target.pinglunRel = null;
    target.userrecordBarFix = null;

    // Listeners are removed through the saved views rather than the target fields, because those
    // fields are already null at this point.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewDongtaiRel.setOnClickListener(null);
    viewDongtaiRel = null;
    viewYueduRel.setOnClickListener(null);
    viewYueduRel = null;
    viewShangchuanRel.setOnClickListener(null);
    viewShangchuanRel = null;
    viewTuijianRel.setOnClickListener(null);
    viewTuijianRel = null;
    viewShisuanRel.setOnClickListener(null);
    viewShisuanRel = null;
    viewPinglunRel.setOnClickListener(null);
    viewPinglunRel = null;

    this.target = null;
  }
}
