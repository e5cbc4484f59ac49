/*
 * Looks up the video-detail screen's views by id inside the given root view and stores them in the
 * target activity's fields, then wires four clickable views to the target's onViewClicked(View).
 * The constructor does all the binding in one pass. Each lookup uses ButterKnife's required-view
 * helpers, which throw when an id is absent or the view has the wrong type. The clickable views
 * are also kept in private fields so that unbind can detach their listeners. unbind nulls every
 * field it set and clears the target, so a second call fails instead of running twice.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class VideoDetailActivity_ViewBinding<T extends VideoDetailActivity> implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, and checked at the
   * start of unbind.
   */
  protected T target;

  /**
   * Kept apart from target.zanLinear so unbind can still reach the view to clear its listener
   * after the target's fields are nulled.
   */
  private View zanLinearView;

  private View pinglunLinearView;

  private View sendPinglunView;

  /**
   * The back button has no field on the target, so this private reference is the only handle
   * unbind has for removing its click listener.
   */
  private View commonBackView;

  @UiThread
  public VideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.zanPic = Utils.findRequiredViewAsType(source, R.id.zan_pic, "field 'zanPic'", ImageView.class);
    View view;
    // The description string only feeds the error message thrown when the id is missing or the
    // cast fails; it names both the field and the handler bound here.
    view = Utils.findRequiredView(source, R.id.zan_linear, "field 'zanLinear' and method 'onViewClicked'");
    target.zanLinear = Utils.castView(view, R.id.zan_linear, "field 'zanLinear'", LinearLayout.class);
    zanLinearView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been reset, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked and pass the clicked view, so the target
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_linear, "field 'pinglunLinear' and method 'onViewClicked'");
    target.pinglunLinear = Utils.castView(view, R.id.pinglun_linear, "field 'pinglunLinear'", LinearLayout.class);
    pinglunLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zanPinglun = Utils.findRequiredViewAsType(source, R.id.zan_pinglun, "field 'zanPinglun'", LinearLayout.class);
    target.pinglunNeirong = Utils.findRequiredViewAsType(source, R.id.pinglun_neirong, "field 'pinglunNeirong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_pinglun, "field 'sendPinglun' and method 'onViewClicked'");
    target.sendPinglun = Utils.castView(view, R.id.send_pinglun, "field 'sendPinglun'", TextView.class);
    sendPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pinglunJianpan = Utils.findRequiredViewAsType(source, R.id.pinglun_jianpan, "field 'pinglunJianpan'", LinearLayout.class);
    target.comment_related_to = Utils.findRequiredViewAsType(source, R.id.comment_related_to, "field 'comment_related_to'", PullListView.class);
    target.pinglunPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_pullToRefreshLayout, "field 'pinglunPullToRefreshLayout'", PullToRefreshLayout.class);
    // Only a click handler is bound here, with no target field, so a layout without common_back
    // still fails at this lookup.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onViewClicked'");
    commonBackView = view;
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
    // Blocks a second unbind, which would otherwise dereference the private view fields after they
    // were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zanPic = null;
    target.zanLinear = null;
    target.pinglunLinear = null;
    target.zanPinglun = null;
    target.pinglunNeirong = null;
    target.sendPinglun = null;
    target.pinglunJianpan = null;
    target.comment_related_to = null;
    target.pinglunPullToRefreshLayout = null;

    // Clearing each listener drops the anonymous class that holds the final target reference, so
    // the views stop pointing back at the activity.
    zanLinearView.setOnClickListener(null);
    zanLinearView = null;
    pinglunLinearView.setOnClickListener(null);
    pinglunLinearView = null;
    sendPinglunView.setOnClickListener(null);
    sendPinglunView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
