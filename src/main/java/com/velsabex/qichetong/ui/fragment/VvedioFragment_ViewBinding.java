/*
 * Binds the views of VvedioFragment's layout into its fields and routes clicks on go_to_video to
 * onViewClicked; unbind reverses each assignment. The fragment calls the constructor through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;

public class VvedioFragment_ViewBinding<T extends VvedioFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewGoToVideo;

  @UiThread
  public VvedioFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's findRequired helpers throw IllegalStateException when the id is absent from
    // the layout or the view has a different type, so every field listed here must exist in
    // v_vedio_layout.
    target.vvedioPullListView = Utils.findRequiredViewAsType(source, R.id.vvedio_pullListView, "field 'vvedioPullListView'", PullListView.class);
    target.vvedioPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vvedio_pullToRefreshLayout, "field 'vvedioPullToRefreshLayout'", PullToRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_to_video, "field 'goToVideo' and method 'onViewClicked'");
    target.goToVideo = Utils.castView(view, R.id.go_to_video, "field 'goToVideo'", ImageView.class);
    viewGoToVideo = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a double tap opens the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.videoFlowtag = Utils.findRequiredViewAsType(source, R.id.video_flowtag, "field 'videoFlowtag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; after the first one the fields are null, which the fragment's
    // delayed refresh and load-more runnables check for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vvedioPullListView = null;
    target.vvedioPullToRefreshLayout = null;
    target.goToVideo = null;
    target.videoFlowtag = null;

    viewGoToVideo.setOnClickListener(null);
    viewGoToVideo = null;

    this.target = null;
  }
}
