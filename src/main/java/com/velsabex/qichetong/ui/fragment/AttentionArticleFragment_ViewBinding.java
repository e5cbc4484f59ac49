/*
 * Connects an AttentionArticleFragment to its views. The constructor looks up nine required views
 * by id, stores them in the fragment's fields and routes the attention button's clicks to
 * onViewClicked. unbind reverses this once by clearing the fields and the click listener; a second
 * call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xw.repo.refresh.PullListView;
import com.xw.repo.refresh.PullToRefreshLayout;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.CircleImageView;

public class AttentionArticleFragment_ViewBinding<T extends AttentionArticleFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewBtnAttention;

  @UiThread
  public AttentionArticleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class throws, so the layout must
    // contain all nine.
    target.fabiaoPullListView = Utils.findRequiredViewAsType(source, R.id.fabiao_pullListView, "field 'fabiaoPullListView'", PullListView.class);
    target.fabiaoPullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fabiao_pullToRefreshLayout, "field 'fabiaoPullToRefreshLayout'", PullToRefreshLayout.class);
    target.sendText = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendText'", LinearLayout.class);
    target.sendPic = Utils.findRequiredViewAsType(source, R.id.send_pic, "field 'sendPic'", LinearLayout.class);
    target.sendVedio = Utils.findRequiredViewAsType(source, R.id.send_vedio, "field 'sendVedio'", LinearLayout.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'txtUsername'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'headView'", CircleImageView.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'txtIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_btn, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.attention_btn, "field 'btnAttention'", TextView.class);
    viewBtnAttention = view;
    // DebouncingOnClickListener ignores repeat clicks that land before the main thread moves on,
    // then passes the clicked view to target.onViewClicked.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fabiaoPullListView = null;
    target.fabiaoPullToRefreshLayout = null;
    target.sendText = null;
    target.sendPic = null;
    target.sendVedio = null;
    target.txtUsername = null;
    target.headView = null;
    target.txtIntroduce = null;
    target.btnAttention = null;

    viewBtnAttention.setOnClickListener(null);
    viewBtnAttention = null;

    // Clearing target last marks the binding as used up, which is what the null check above relies
    // on.
    this.target = null;
  }
}
