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

/**
 * Binds the views of GoodsListActivity and routes clicks on the car header and the back button to
 * onClick.
 */
public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View carRootClickView;

  private View commonBackClickView;

  @UiThread
  public GoodsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootClickView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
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
    target.goodsProjectNameView = Utils.findRequiredViewAsType(source, R.id.goods_project_name, "field 'goodsProjectNameView'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // The back button is bound only for its click, so it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackClickView = view;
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
    // Unbinding a second time is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.goodsProjectNameView = null;
    target.springView = null;
    target.recyclerView = null;
    target.emptyView = null;

    // The listeners capture target, so they are detached before the references are dropped.
    carRootClickView.setOnClickListener(null);
    carRootClickView = null;
    commonBackClickView.setOnClickListener(null);
    commonBackClickView = null;

    this.target = null;
  }
}
