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

/**
 * Binds fifteen fields of UseRecordActivity and wires seven clickable views (back plus six rows)
 * to onViewClicked. Each view is required: a missing id or wrong type in the layout throws here,
 * before the activity can use any field.
 */
public class UseRecordActivity_ViewBinding<T extends UseRecordActivity> implements Unbinder {
  protected T target;

  private View view2131297104;

  private View view2131297336;

  private View view2131300883;

  private View view2131299584;

  private View view2131300022;

  private View view2131299600;

  private View view2131298955;

  @UiThread
  public UseRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and method. It is used only in the exception message
    // when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.dongtaiTxt = Utils.findRequiredViewAsType(source, R.id.dongtai_txt, "field 'dongtaiTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dongtai_rel, "field 'dongtaiRel' and method 'onViewClicked'");
    target.dongtaiRel = Utils.castView(view, R.id.dongtai_rel, "field 'dongtaiRel'", RelativeLayout.class);
    view2131297336 = view;
    // Each row gets its own debouncing listener, and every one of them calls the same
    // onViewClicked. The handler tells them apart by view id, so a row's id must match a case
    // there to have any effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yueduTxt = Utils.findRequiredViewAsType(source, R.id.yuedu_txt, "field 'yueduTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yuedu_rel, "field 'yueduRel' and method 'onViewClicked'");
    target.yueduRel = Utils.castView(view, R.id.yuedu_rel, "field 'yueduRel'", RelativeLayout.class);
    view2131300883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shangchuanTxt = Utils.findRequiredViewAsType(source, R.id.shangchuan_txt, "field 'shangchuanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shangchuan_rel, "field 'shangchuanRel' and method 'onViewClicked'");
    target.shangchuanRel = Utils.castView(view, R.id.shangchuan_rel, "field 'shangchuanRel'", RelativeLayout.class);
    view2131299584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuijianTxt = Utils.findRequiredViewAsType(source, R.id.tuijian_txt, "field 'tuijianTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijian_rel, "field 'tuijianRel' and method 'onViewClicked'");
    target.tuijianRel = Utils.castView(view, R.id.tuijian_rel, "field 'tuijianRel'", RelativeLayout.class);
    view2131300022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shisuanTxt = Utils.findRequiredViewAsType(source, R.id.shisuan_txt, "field 'shisuanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shisuan_rel, "field 'shisuanRel' and method 'onViewClicked'");
    target.shisuanRel = Utils.castView(view, R.id.shisuan_rel, "field 'shisuanRel'", RelativeLayout.class);
    view2131299600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglunTxt = Utils.findRequiredViewAsType(source, R.id.pinglun_txt, "field 'pinglunTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglun_rel, "field 'pinglunRel' and method 'onViewClicked'");
    target.pinglunRel = Utils.castView(view, R.id.pinglun_rel, "field 'pinglunRel'", RelativeLayout.class);
    view2131298955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bar spacer is kept as a plain View, so no type check applies to it.
    target.userrecordBarFix = Utils.findRequiredView(source, R.id.userrecord_bar_fix, "field 'userrecordBarFix'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Clearing twice is refused, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // The listeners hold the activity through target. Removing them after nulling the fields
    // leaves no path from these views back to it.
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131300883.setOnClickListener(null);
    view2131300883 = null;
    view2131299584.setOnClickListener(null);
    view2131299584 = null;
    view2131300022.setOnClickListener(null);
    view2131300022 = null;
    view2131299600.setOnClickListener(null);
    view2131299600 = null;
    view2131298955.setOnClickListener(null);
    view2131298955 = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
