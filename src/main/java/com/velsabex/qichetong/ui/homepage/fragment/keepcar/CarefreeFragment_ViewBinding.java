/*
 * Binds the fragment's layout views to its fields, routes car-row clicks to the fragment's
 * onClick, and undoes all of it in unbind. The constructor runs once per view, and unbind must run
 * at most once afterwards.
 */
package com.velsabex.qichetong.ui.homepage.fragment.keepcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.velsabex.qichetong.R;

public class CarefreeFragment_ViewBinding<T extends CarefreeFragment> implements Unbinder {
  /**
   * Kept so that unbind can null the fragment's fields; it is set to null once unbinding is done.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener it installed.
   */
  private View carRootClickView;

  @UiThread
  public CarefreeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type makes ButterKnife's lookup throw, so a
    // mismatched layout fails here at once.
    target.careFreePullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carefree_pullToRefreshLayout, "field 'careFreePullToRefreshLayout'", SpringView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootClickView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before they
    // reach target.onClick.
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
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.carefree_webview, "field 'webView'", WebView.class);
    target.no_car_tv = Utils.findRequiredViewAsType(source, R.id.carefree_no_tv, "field 'no_car_tv'", TextView.class);
    target.careFreeRecyclerView = Utils.findRequiredViewAsType(source, R.id.carefree_recyclerview, "field 'careFreeRecyclerView'", RecyclerView.class);
    target.careFreeContractTitle = Utils.findRequiredViewAsType(source, R.id.carefree_contract_title, "field 'careFreeContractTitle'", TextView.class);
    target.contractRootView = Utils.findRequiredViewAsType(source, R.id.carefree_contract_rootview, "field 'contractRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding on to views of a destroyed layout.
    target.careFreePullToRefreshLayout = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.parentview = null;
    target.webView = null;
    target.no_car_tv = null;
    target.careFreeRecyclerView = null;
    target.careFreeContractTitle = null;
    target.contractRootView = null;

    // Detaches the click listener so the view no longer calls back into the fragment.
    carRootClickView.setOnClickListener(null);
    carRootClickView = null;

    this.target = null;
  }
}
