/*
 * Connects the settings screen's views to MineSetActivity fields by resource id and forwards
 * clicks on five of them to one onViewClicked(View) method. The constructor looks up each required
 * view in the source hierarchy and casts it to the field's declared type. For each clickable view
 * it also keeps the raw View in a private field and attaches a debounced listener. unbind can run
 * only once; afterwards the target holds no views and those five views hold no listeners.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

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
import com.velsabex.qichetong.ui.view.SwitchView;

public class MineSetActivity_ViewBinding<T extends MineSetActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  /**
   * Holds the view found under clear_huancun_linear, which the target receives as tuisongNotice;
   * the field name follows that target field, not the id.
   */
  private View tuisongNoticeView;

  private View dangqianbanbenView;

  private View exitLoginBtnView;

  private View xieyiAndShuomingView;

  @UiThread
  public MineSetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // Every listener in this constructor passes the clicked view p0, so the target's single
    // onViewClicked(View) must tell the five sources apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.clearHuancun = Utils.findRequiredViewAsType(source, R.id.clear_huancun, "field 'clearHuancun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_huancun_linear, "field 'tuisongNotice' and method 'onViewClicked'");
    target.tuisongNotice = Utils.castView(view, R.id.clear_huancun_linear, "field 'tuisongNotice'", LinearLayout.class);
    tuisongNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banbenText = Utils.findRequiredViewAsType(source, R.id.banben_text, "field 'banbenText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dangqianbanben, "field 'dangqianbanben' and method 'onViewClicked'");
    target.dangqianbanben = Utils.castView(view, R.id.dangqianbanben, "field 'dangqianbanben'", RelativeLayout.class);
    dangqianbanbenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Found and cast to the project's SwitchView, but no listener is attached to it here.
    target.vSwitch = Utils.findRequiredViewAsType(source, R.id.v_switch, "field 'vSwitch'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn' and method 'onViewClicked'");
    target.exitLoginBtn = Utils.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'", TextView.class);
    exitLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.redDotsBanben = Utils.findRequiredViewAsType(source, R.id.red_dots_banben, "field 'redDotsBanben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xieyi_and_shuoming, "field 'xy_and_sm_rel' and method 'onViewClicked'");
    target.xy_and_sm_rel = Utils.castView(view, R.id.xieyi_and_shuoming, "field 'xy_and_sm_rel'", RelativeLayout.class);
    xieyiAndShuomingView = view;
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
    // Guards against a second call: bindings are single-use, and this.target is cleared only at
    // the very end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.clearHuancun = null;
    target.tuisongNotice = null;
    target.banbenText = null;
    target.dangqianbanben = null;
    target.vSwitch = null;
    target.exitLoginBtn = null;
    target.redDotsBanben = null;
    target.xy_and_sm_rel = null;

    // Listeners are removed through the privately kept views rather than through the target
    // fields, which were set to null just above.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    tuisongNoticeView.setOnClickListener(null);
    tuisongNoticeView = null;
    dangqianbanbenView.setOnClickListener(null);
    dangqianbanbenView = null;
    exitLoginBtnView.setOnClickListener(null);
    exitLoginBtnView = null;
    xieyiAndShuomingView.setOnClickListener(null);
    xieyiAndShuomingView = null;

    // Clearing target last makes any later unbind hit the guard at the top.
    this.target = null;
  }
}
