/*
 * Looks up five views under the given root by id, casts each to its declared type and stores it in
 * a field of CouponTypeListActivity. Only the back button also gets a click handler.
 */
package com.velsabex.qichetong.ui.mine.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

/**
 * Puts the views of CouponTypeListActivity into its fields and sends back-button clicks to its
 * finish. unbind undoes both, so it must run exactly once.
 */
public class CouponTypeListActivity_ViewBinding<T extends CouponTypeListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View commonBackView;

  @UiThread
  public CouponTypeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id. A layout change therefore fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'finish'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", HavePicTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.recyclerView = null;
    target.springView = null;
    target.emptyView = null;

    // The listener is detached before the reference is dropped. Otherwise the view would keep the
    // anonymous listener, which captures the activity.
    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
