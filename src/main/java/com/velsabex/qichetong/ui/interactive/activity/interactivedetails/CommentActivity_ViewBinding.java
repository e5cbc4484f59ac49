/*
 * Binds a CommentActivity's layout views to its fields and sends clicks on four of them to its
 * onViewClicked method, then undoes that on unbind. The constructor looks up each required view by
 * id under a root view and casts it to the field's type. For clickable views it also keeps the raw
 * View in this binder. unbind is meant to run once after construction, and a second call throws.
 */
package com.velsabex.qichetong.ui.interactive.activity.interactivedetails;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * These hold the clickable views so unbind can still reach them to clear their listeners after
   * the activity's fields are nulled.
   */
  private View commonBackView;
  private View zanLinearView;
  private View pinglunLinearView;
  private View sendPinglunView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises if no view with this id
    // exists, or if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // DebouncingOnClickListener keeps rapid repeat taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one handler, so it can only tell them apart by the
        // view passed in.
        target.onViewClicked(clicked);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.listMoment = Utils.findRequiredViewAsType(source, R.id.list_moment, "field 'listMoment'", ListView.class);
    target.zanPic = Utils.findRequiredViewAsType(source, R.id.zan_pic, "field 'zanPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zan_linear, "field 'zanLinear' and method 'onViewClicked'");
    target.zanLinear = Utils.castView(view, R.id.zan_linear, "field 'zanLinear'", LinearLayout.class);
    zanLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_linear, "field 'pinglunLinear' and method 'onViewClicked'");
    target.pinglunLinear = Utils.castView(view, R.id.pinglun_linear, "field 'pinglunLinear'", LinearLayout.class);
    pinglunLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.zanPinglun = Utils.findRequiredViewAsType(source, R.id.zan_pinglun, "field 'zanPinglun'", LinearLayout.class);
    target.pinglunNeirong = Utils.findRequiredViewAsType(source, R.id.pinglun_neirong, "field 'pinglunNeirong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_pinglun, "field 'sendPinglun' and method 'onViewClicked'");
    target.sendPinglun = Utils.castView(view, R.id.send_pinglun, "field 'sendPinglun'", TextView.class);
    sendPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pinglunJianpan = Utils.findRequiredViewAsType(source, R.id.pinglun_jianpan, "field 'pinglunJianpan'", LinearLayout.class);
    // The id pinglun_spring_view is bound to a SpringView field named pinglunPullToRefreshLayout,
    // so searching by one name will not find the other.
    target.pinglunPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglun_spring_view, "field 'pinglunPullToRefreshLayout'", SpringView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching the
    // cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.listMoment = null;
    target.zanPic = null;
    target.zanLinear = null;
    target.pinglunLinear = null;
    target.zanPinglun = null;
    target.pinglunNeirong = null;
    target.sendPinglun = null;
    target.pinglunJianpan = null;
    target.pinglunPullToRefreshLayout = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable.
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    zanLinearView.setOnClickListener(null);
    zanLinearView = null;
    pinglunLinearView.setOnClickListener(null);
    pinglunLinearView = null;
    sendPinglunView.setOnClickListener(null);
    sendPinglunView = null;
  }
}
