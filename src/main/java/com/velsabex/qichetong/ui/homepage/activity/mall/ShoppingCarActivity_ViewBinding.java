/*
 * Binds the shopping cart screen's views to fields on the target activity: a list view with
 * pull-to-refresh and empty text, a buy bar with select-all and total, and a delete bar with its
 * own list and select-all. Seven views forward taps to the activity's single onClick, and four of
 * them have no activity field at all. Each clickable view is kept in a private field so that
 * unbind can detach it. Construct once on the main thread with the inflated root, then call unbind
 * once.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class ShoppingCarActivity_ViewBinding<T extends ShoppingCarActivity> implements Unbinder {
  protected T target;

  /**
   * There are seven click-source fields, one for each setOnClickListener call in the constructor,
   * and unbind clears the same seven.
   */
  private View shareTxtView;

  private View delAllView;

  private View delChoosedView;

  private View commonBackView;

  private View allChooseBtnView;

  private View delAllChooseBtnView;

  private View shoppingCarBuyBtnView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    // The view with id sharetxt is stored in the activity's editView field. onClick receives this
    // same view, so any id check there must use R.id.sharetxt.
    View view = Utils.findRequiredView(source, R.id.sharetxt, "field 'editView' and method 'onClick'");
    target.editView = Utils.castView(view, R.id.sharetxt, "field 'editView'", TextView.class);
    shareTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id or wrong widget type in any of these lookups throws IllegalStateException
    // naming the field, so the layout must provide both the buy bar and the delete bar.
    target.shoppingCarBuyLayou = Utils.findRequiredViewAsType(source, R.id.shoppingcar_buy_layout, "field 'shoppingCarBuyLayou'", RelativeLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.shoppingcar_springview, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shoppingcar_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    target.allChoosePic = Utils.findRequiredViewAsType(source, R.id.all_choose_pic, "field 'allChoosePic'", ImageView.class);
    target.allChooseText = Utils.findRequiredViewAsType(source, R.id.all_choose_text, "field 'allChooseText'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.shoppingCarBuyPic = Utils.findRequiredViewAsType(source, R.id.shoppingcar_buy_pic, "field 'shoppingCarBuyPic'", ImageView.class);
    target.shoppingCarBuyText = Utils.findRequiredViewAsType(source, R.id.shoppingcar_buy_text, "field 'shoppingCarBuyText'", TextView.class);
    target.shoppingCarDelLaout = Utils.findRequiredViewAsType(source, R.id.shoppingcar_del_layout, "field 'shoppingCarDelLaout'", RelativeLayout.class);
    target.delRecyclerView = Utils.findRequiredViewAsType(source, R.id.shoppingcar_del_recyclerview, "field 'delRecyclerView'", RecyclerView.class);
    target.delAllChoosePic = Utils.findRequiredViewAsType(source, R.id.del_all_choose_pic, "field 'delAllChoosePic'", ImageView.class);
    target.delAllChooseText = Utils.findRequiredViewAsType(source, R.id.del_all_choose_text, "field 'delAllChooseText'", TextView.class);
    // The delete-all and delete-chosen texts are both activity fields and click sources, so each
    // is found once, cast for its field and saved before view is reassigned.
    view = Utils.findRequiredView(source, R.id.del_all, "field 'delAll' and method 'onClick'");
    target.delAll = Utils.castView(view, R.id.del_all, "field 'delAll'", TextView.class);
    delAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_choosed, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del_choosed, "field 'del'", TextView.class);
    delChoosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, four views (back, select-all, delete select-all and buy) are bound only for
    // clicks. onClick must branch on their ids, because the activity has no field that refers to
    // them.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_choose_btn, "method 'onClick'");
    allChooseBtnView = view;
    // The debouncing listener ignores taps until a reset posted to the main thread runs, so one
    // fast double tap on buy reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_all_choose_btn, "method 'onClick'");
    delAllChooseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingcar_buy_btn, "method 'onClick'");
    shoppingCarBuyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.editView = null;
    target.shoppingCarBuyLayou = null;
    target.springView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.allChoosePic = null;
    target.allChooseText = null;
    target.totalAmount = null;
    target.shoppingCarBuyPic = null;
    target.shoppingCarBuyText = null;
    target.shoppingCarDelLaout = null;
    target.delRecyclerView = null;
    target.delAllChoosePic = null;
    target.delAllChooseText = null;
    target.delAll = null;
    target.del = null;

    // All seven listeners capture the activity, so each is removed before its reference is
    // dropped; missing one would keep the activity reachable from that view.
    shareTxtView.setOnClickListener(null);
    shareTxtView = null;
    delAllView.setOnClickListener(null);
    delAllView = null;
    delChoosedView.setOnClickListener(null);
    delChoosedView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    allChooseBtnView.setOnClickListener(null);
    allChooseBtnView = null;
    delAllChooseBtnView.setOnClickListener(null);
    delAllChooseBtnView = null;
    shoppingCarBuyBtnView.setOnClickListener(null);
    shoppingCarBuyBtnView = null;
    // Cleared last, which arms the guard above against a repeated unbind.
    this.target = null;
  }
}
