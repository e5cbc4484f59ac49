/*
 * Finds GoodsCommentListFragment's refresh container, comment RecyclerView and empty-state
 * TextView in its layout by id, and clears them again on unbind.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class GoodsCommentListFragment_ViewBinding<T extends GoodsCommentListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsCommentListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different class.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_comment_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works only once, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.springView = null;
    target.recyclerView = null;
    target.emptyView = null;

    this.target = null;
  }
}
