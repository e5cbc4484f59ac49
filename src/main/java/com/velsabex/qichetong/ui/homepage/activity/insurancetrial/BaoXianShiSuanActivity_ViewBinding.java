/*
 * Connects BaoXianShiSuanActivity's @BindView fields and its back-button click to views under a
 * given root, and undoes both in unbind. Only common_back gets a listener. Its View is kept in
 * commonBackView because unbind clears the target's field before it removes the listener.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurancetrial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class BaoXianShiSuanActivity_ViewBinding<T extends BaoXianShiSuanActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  @UiThread
  public BaoXianShiSuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so one reference can be cast for the field and also kept
    // for detaching the listener. The description names both the field and the method in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so rapid repeated taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.weixiuOtherContainer = Utils.findRequiredViewAsType(source, R.id.weixiu_other_container, "field 'weixiuOtherContainer'", FrameLayout.class);
    target.loaction_layout = Utils.findRequiredViewAsType(source, R.id.loaction_layout, "field 'loaction_layout'", LinearLayout.class);
    target.location_city = Utils.findRequiredViewAsType(source, R.id.location_city, "field 'location_city'", TextView.class);
    target.reget_bx_shisuan_city = Utils.findRequiredViewAsType(source, R.id.reget_bx_shisuan_city, "field 'reget_bx_shisuan_city'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This throws on a second call, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.weixiuOtherContainer = null;
    target.loaction_layout = null;
    target.location_city = null;
    target.reget_bx_shisuan_city = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
