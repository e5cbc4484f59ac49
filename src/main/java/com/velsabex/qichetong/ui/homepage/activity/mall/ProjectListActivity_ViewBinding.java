/*
 * Binds the project list screen's title, car summary views, pull-to-refresh container, list and
 * empty-state text to fields on the target activity. Taps on the car summary layout and on the
 * back view both go to the activity's onClick. unbind then reverses this, so it must be called
 * once, after the constructor.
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

public class ProjectListActivity_ViewBinding<T extends ProjectListActivity> implements Unbinder {
  protected T target;

  private View carRootViewView;

  private View commonBackView;

  @UiThread
  public ProjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    // The car root layout is both stored in a target field and made clickable, so a tap anywhere
    // in that RelativeLayout reaches onClick with this view as its argument.
    View view = Utils.findRequiredView(source, R.id.car_root_view, "field 'carRootView' and method 'onClick'");
    target.carRootView = Utils.castView(view, R.id.car_root_view, "field 'carRootView'", RelativeLayout.class);
    carRootViewView = view;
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
    target.goodsClassNameView = Utils.findRequiredViewAsType(source, R.id.goods_class_name, "field 'goodsClassNameView'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.project_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // The back view is looked up only to take clicks; the activity gets no field for it, so
    // onClick must recognise it by its id.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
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
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.carRootView = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumber = null;
    target.carMileage = null;
    target.moreCar = null;
    target.goodsClassNameView = null;
    target.springView = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing both listeners drops their captured reference to the activity.
    carRootViewView.setOnClickListener(null);
    carRootViewView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    // Setting this null last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
