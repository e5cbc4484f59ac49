/*
 * Binds the views of a SomethingNewsActivity layout to the activity's fields, and sends clicks on
 * six of those views to the activity's single onViewClicked(View) method. The one-argument
 * constructor uses the window's decor view as the lookup root and hands off to the two-argument
 * constructor. That constructor resolves every id with Utils.findRequiredView or
 * findRequiredViewAsType and attaches a DebouncingOnClickListener to each clickable view. Each
 * clickable view is also kept in a private field so unbind() can detach its listener later.
 * unbind() clears the activity's view fields and these references, and it may run only once: a
 * second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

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

public class SomethingNewsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set in the constructor, and unbind() sets it to null to mark the
   * bindings as cleared.
   */
  private SomethingNewsActivity target;

  /**
   * This field and the five below hold the views that received click listeners, so unbind() can
   * remove exactly those listeners.
   */
  private View commonBackClick;
  private View vStyleLinearClick;
  private View uploadvideoDeleteVedioClick;
  private View uploadvideoLinearClick;
  private View uploadvideoSelectPicClick;
  private View uploadvideoSendClick;

  public SomethingNewsActivity_ViewBinding(SomethingNewsActivity target) {
    // The activity's content view must already be set, because every lookup below is required and
    // fails when an id is absent from the decor view's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SomethingNewsActivity_ViewBinding(final SomethingNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing, and the description
    // string names the field in that error.
    target.uploadvideoBarFix = Utils.findRequiredView(source, R.id.uploadvideo_bar_fix, "field 'uploadvideoBarFix'");
    // The view is looked up once as a plain View and then cast, so the same instance serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackClick = view;
    // The debouncing listener ignores a tap that arrives while another debounced click is still
    // pending, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this same method, so the activity has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.sharetxt = Utils.findRequiredViewAsType(source, R.id.sharetxt, "field 'sharetxt'", TextView.class);
    target.baseHeaderRel = Utils.findRequiredViewAsType(source, R.id.base_header_rel, "field 'baseHeaderRel'", RelativeLayout.class);
    target.uploadvideoStatus = Utils.findRequiredViewAsType(source, R.id.uploadvideo_status, "field 'uploadvideoStatus'", EditText.class);
    target.vStyle = Utils.findRequiredViewAsType(source, R.id.v_style, "field 'vStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_style_linear, "field 'vStyleLinear' and method 'onViewClicked'");
    target.vStyleLinear = Utils.castView(view, R.id.v_style_linear, "field 'vStyleLinear'", LinearLayout.class);
    vStyleLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.uploadvideoVideoView1 = Utils.findRequiredViewAsType(source, R.id.uploadvideo_videoView1, "field 'uploadvideoVideoView1'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.uploadvideo_delete_vedio, "field 'uploadvideoDeleteVedio' and method 'onViewClicked'");
    target.uploadvideoDeleteVedio = Utils.castView(view, R.id.uploadvideo_delete_vedio, "field 'uploadvideoDeleteVedio'", ImageView.class);
    uploadvideoDeleteVedioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadvideo_linear, "field 'uploadvideoLinear' and method 'onViewClicked'");
    target.uploadvideoLinear = Utils.castView(view, R.id.uploadvideo_linear, "field 'uploadvideoLinear'", RelativeLayout.class);
    uploadvideoLinearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadvideo_select_pic, "field 'uploadvideoSelectPic' and method 'onViewClicked'");
    target.uploadvideoSelectPic = Utils.castView(view, R.id.uploadvideo_select_pic, "field 'uploadvideoSelectPic'", ImageView.class);
    uploadvideoSelectPicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadvideo_send, "field 'uploadvideoSend' and method 'onViewClicked'");
    target.uploadvideoSend = Utils.castView(view, R.id.uploadvideo_send, "field 'uploadvideoSend'", TextView.class);
    uploadvideoSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SomethingNewsActivity target = this.target;
    // A second unbind() fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.uploadvideoBarFix = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.sharetxt = null;
    target.baseHeaderRel = null;
    target.uploadvideoStatus = null;
    target.vStyle = null;
    target.vStyleLinear = null;
    target.uploadvideoVideoView1 = null;
    target.uploadvideoDeleteVedio = null;
    target.uploadvideoLinear = null;
    target.uploadvideoSelectPic = null;
    target.uploadvideoSend = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity reachable after unbinding.
    commonBackClick.setOnClickListener(null);
    commonBackClick = null;
    vStyleLinearClick.setOnClickListener(null);
    vStyleLinearClick = null;
    uploadvideoDeleteVedioClick.setOnClickListener(null);
    uploadvideoDeleteVedioClick = null;
    uploadvideoLinearClick.setOnClickListener(null);
    uploadvideoLinearClick = null;
    uploadvideoSelectPicClick.setOnClickListener(null);
    uploadvideoSelectPicClick = null;
    uploadvideoSendClick.setOnClickListener(null);
    uploadvideoSendClick = null;
  }
}
