/*
 * Looks up the views of a screen containing a text field and a VideoView under a root view, stores
 * them in the activity's fields, and routes taps on five of them to the activity's click handlers
 * through debounced listeners. The constructor does all binding at once and is marked for the UI
 * thread. unbind reverses it by nulling the same fields and detaching the same listeners, and may
 * be called only once per instance.
 */
package com.velsabex.qichetong.ui.interactive.activity.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class FaBiaoVedioActivity_ViewBinding<T extends FaBiaoVedioActivity> implements Unbinder {
  /**
   * Activity being bound. It stays non-null from construction until unbind, and unbind clears it
   * last so that its null check can detect a repeat call.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the target's own fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View viewCommonBack;

  private View viewDeleteVedio;

  private View viewVedioSelectLinear;

  private View viewVedioSelectPic;

  private View viewSubvedioSend;

  /**
   * Each required lookup throws IllegalStateException naming the field or method from its
   * description string if the id is missing from source. castView does the same when the view has
   * another type, so a layout change fails here rather than later as a null field.
   */
  @UiThread
  public FaBiaoVedioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    viewCommonBack = view;
    // The common_back view calls the no-argument onViewClicked, while the four clickable views
    // below pass the tapped view to the one-argument overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.etVedioStatus = Utils.findRequiredViewAsType(source, R.id.et_vedio_status, "field 'etVedioStatus'", EditText.class);
    target.contentNum = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'contentNum'", TextView.class);
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.delete_vedio, "field 'deleteVedio' and method 'onViewClicked'");
    target.deleteVedio = Utils.castView(view, R.id.delete_vedio, "field 'deleteVedio'", ImageView.class);
    viewDeleteVedio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vedio_select_linear, "field 'vedioSelectLinear' and method 'onViewClicked'");
    target.vedioSelectLinear = Utils.castView(view, R.id.vedio_select_linear, "field 'vedioSelectLinear'", RelativeLayout.class);
    viewVedioSelectLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vedio_select_pic, "field 'vedioSelectPic' and method 'onViewClicked'");
    target.vedioSelectPic = Utils.castView(view, R.id.vedio_select_pic, "field 'vedioSelectPic'", ImageView.class);
    viewVedioSelectPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subvedio_send, "field 'subvedioSend' and method 'onViewClicked'");
    target.subvedioSend = Utils.castView(view, R.id.subvedio_send, "field 'subvedioSend'", TextView.class);
    viewSubvedioSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.etVedioStatus = null;
    target.contentNum = null;
    target.videoView1 = null;
    target.deleteVedio = null;
    target.vedioSelectLinear = null;
    target.vedioSelectPic = null;
    target.subvedioSend = null;

    // The anonymous listeners hold the final target parameter, so detaching them drops the views'
    // references to the activity.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewDeleteVedio.setOnClickListener(null);
    viewDeleteVedio = null;
    viewVedioSelectLinear.setOnClickListener(null);
    viewVedioSelectLinear = null;
    viewVedioSelectPic.setOnClickListener(null);
    viewVedioSelectPic = null;
    viewSubvedioSend.setOnClickListener(null);
    viewSubvedioSend = null;

    this.target = null;
  }
}
