/*
 * Binds three views of a RecommendActivity layout into the activity's fields and makes a debounced
 * tap on common_back call the activity's finish. unbind clears those fields and the listener, and
 * a second call throws.
 */
package com.velsabex.qichetong.ui.mine.activity.minerecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  protected T target;

  private View viewCommonBack;

  @UiThread
  public RecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.recommend_number, "field 'number'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.recommend_listView, "field 'listView'", ListView.class);
    // common_back has no field on this activity, so viewCommonBack is the only reference unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'finish'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from reaching the
    // already-nulled viewCommonBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.number = null;
    target.listView = null;

    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
