/*
 * Wires a KeepCarCareFreeMallFragment instance to its layout: the constructor looks up eight views
 * under source by resource id, stores them in the target's fields, and attaches a debounced click
 * listener to the car root view that forwards to target.onClick. unbind reverses this by nulling
 * the target's fields, detaching the listener and dropping the target. A binding can therefore be
 * released only once, and a second unbind throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class KeepCarCareFreeMallFragment_ViewBinding<T extends KeepCarCareFreeMallFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable root view separately so unbind can still detach its listener after the
   * target's own field has been nulled.
   */
  private View carRootClickView;

  @UiThread
  public KeepCarCareFreeMallFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the typed field and the click listener; findRequiredView throws if
    // source lacks this id rather than returning null.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileage'", TextView.class);
    target.moreCar = Utils.findRequiredViewAsType(source, R.id.more_car, "field 'moreCar'", ImageView.class);
    target.goodsProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_project_recyclerview, "field 'goodsProjectRecyclerView'", RecyclerView.class);
    target.goodsWebView = Utils.findRequiredViewAsType(source, R.id.goods_webview, "field 'goodsWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.goodsProjectRecyclerView = null;
    target.goodsWebView = null;

    // Detaching the listener releases the anonymous listener's hold on target, which it captured
    // as a final parameter.
    carRootClickView.setOnClickListener(null);
    carRootClickView = null;

    this.target = null;
  }
}
