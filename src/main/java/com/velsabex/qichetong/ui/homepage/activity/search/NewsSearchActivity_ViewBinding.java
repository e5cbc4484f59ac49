/*
 * Connects NewsSearchActivity to its layout. The constructor looks up each view by id and stores
 * it in the matching activity field. For the cancel, clear-text and clear-history views it also
 * installs a debounced click listener that forwards to target.onClick. These three clickable views
 * are kept in fields of this object so unbind can detach their listeners; unbind then nulls every
 * activity field and the target itself.
 */
package com.velsabex.qichetong.ui.homepage.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class NewsSearchActivity_ViewBinding<T extends NewsSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later; the same holds for the two fields
   * below.
   */
  private View viewCancleTV;

  private View viewSearchClearBut;

  private View viewClaerHistory;

  @UiThread
  public NewsSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found in source,
    // naming the field in the message.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIV = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIV'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchET'", EditText.class);
    // Clickable views are looked up untyped first, so the same View can be cast for the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.cancle_tv, "field 'cancleTV' and method 'onClick'");
    target.cancleTV = Utils.castView(view, R.id.cancle_tv, "field 'cancleTV'", TextView.class);
    viewCancleTV = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear_but, "field 'searchClearBut' and method 'onClick'");
    target.searchClearBut = Utils.castView(view, R.id.search_clear_but, "field 'searchClearBut'", LinearLayout.class);
    viewSearchClearBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchClearIV = Utils.findRequiredViewAsType(source, R.id.search_clear_iv, "field 'searchClearIV'", ImageView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", LinearLayout.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_history, "field 'claerHistory' and method 'onClick'");
    target.claerHistory = Utils.castView(view, R.id.clear_history, "field 'claerHistory'", ImageView.class);
    viewClaerHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerview, "field 'historyRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    target.searchSpringView = Utils.findRequiredViewAsType(source, R.id.search_springview, "field 'searchSpringView'", SpringView.class);
    target.searchNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_news_recyclerview, "field 'searchNewsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchLayout = null;
    target.searchIV = null;
    target.searchET = null;
    target.cancleTV = null;
    target.searchClearBut = null;
    target.searchClearIV = null;
    target.historyLayout = null;
    target.historyTitle = null;
    target.claerHistory = null;
    target.historyRecyclerView = null;
    target.emptyView = null;
    target.searchSpringView = null;
    target.searchNewsRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewCancleTV.setOnClickListener(null);
    viewCancleTV = null;
    viewSearchClearBut.setOnClickListener(null);
    viewSearchClearBut = null;
    viewClaerHistory.setOnClickListener(null);
    viewClaerHistory = null;

    this.target = null;
  }
}
