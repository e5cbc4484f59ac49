/*
 * Binds a PartsMallFragment to its inflated layout: six views under source are found by id and
 * written into the target's fields. The shopping-car button also gets a debounced listener that
 * forwards taps to target.onViewClicked. unbind clears those fields and the listener, then nulls
 * target, so any later unbind throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class PartsMallFragment_ViewBinding<T extends PartsMallFragment> implements Unbinder {
  protected T target;

  /**
   * Held apart from the target field so the listener can still be removed in unbind after that
   * field is nulled.
   */
  private View shoppingCarBtnView;

  @UiThread
  public PartsMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerView'", RecyclerView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // The description names both the field and the click method, so if shopping_car_btn is
    // missing, the thrown error reports both.
    view = Utils.findRequiredView(source, R.id.shopping_car_btn, "field 'shoppingCarBtn' and method 'onViewClicked'");
    target.shoppingCarBtn = Utils.castView(view, R.id.shopping_car_btn, "field 'shoppingCarBtn'", ImageView.class);
    shoppingCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCarNum = Utils.findRequiredViewAsType(source, R.id.shopping_car_num, "field 'shoppingCarNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing fast keeps the listener steps below from
    // dereferencing a cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.springView = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.commonTitle = null;
    target.shoppingCarBtn = null;
    target.shoppingCarNum = null;

    shoppingCarBtnView.setOnClickListener(null);
    shoppingCarBtnView = null;

    this.target = null;
  }
}
