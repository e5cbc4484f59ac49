/*
 * Connects MaintenanceCareFreeActivity to its layout. The constructor looks up each required view
 * by id and stores it on the activity. car_root_view and common_back each get a debouncing
 * listener, and both call the same onClick, which tells them apart by view id. The two clicked
 * views are kept so unbind can detach their listeners; unbind nulls every bound field and throws
 * if called a second time.
 */
package com.velsabex.qichetong.ui.homepage.activity.maintenance;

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

public class MaintenanceCareFreeActivity_ViewBinding<T extends MaintenanceCareFreeActivity> implements Unbinder {
  protected T target;

  private View viewCarRootView;

  private View viewCommonBack;

  @UiThread
  public MaintenanceCareFreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    // car_root_view is both a field and a click source, so it is looked up once, cast to
    // RelativeLayout, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    viewCarRootView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so a fast
    // double tap opens the car list only once.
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
    // common_back is only a click target, not a field, so only its view reference is kept.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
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
    // The first unbind sets target to null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewCarRootView.setOnClickListener(null);
    viewCarRootView = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;

    this.target = null;
  }
}
