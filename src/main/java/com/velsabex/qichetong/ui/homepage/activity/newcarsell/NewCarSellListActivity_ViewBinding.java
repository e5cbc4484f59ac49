/*
 * The constructor resolves nine views of the car list screen into activity fields, among them the
 * RecyclerView, the SpringView around it and the empty-state text. It then attaches debounced
 * click listeners to the back view and to the brand, price and car-type layouts, and each listener
 * forwards to the activity's onClick. The brandBtn, priceBtn and carTypeBtn labels are only stored
 * as fields; their enclosing layouts receive the taps. unbind reverses this once by nulling the
 * fields, removing the listeners and dropping the target.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import androidx.recyclerview.widget.RecyclerView;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds NewCarSellListActivity's views by id and routes clicks on its buttons to onClick.
 */
public class NewCarSellListActivity_ViewBinding<T extends NewCarSellListActivity> implements Unbinder {
  protected T target;

  /**
   * Only views with listeners are kept, so unbind can detach them; none of these four layouts is
   * stored on the activity.
   */
  private View viewCommonBack;
  private View viewBrandBtnLayout;
  private View viewPriceBtnLayout;
  private View viewCarTypeBtnLayout;

  @UiThread
  public NewCarSellListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.brandBtn = Utils.findRequiredViewAsType(source, R.id.brand_btn, "field 'brandBtn'", TextView.class);
    target.priceBtn = Utils.findRequiredViewAsType(source, R.id.price_btn, "field 'priceBtn'", TextView.class);
    target.carTypeBtn = Utils.findRequiredViewAsType(source, R.id.car_type_btn, "field 'carTypeBtn'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyView'", TextView.class);
    // line is bound as a plain View, so any widget type at that id is accepted.
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // A missing id throws from findRequiredView before the later listeners are attached.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on the brand row reach onClick with the layout as the argument, not the brandBtn label,
    // so onClick must match on brand_btn_layout.
    view = Utils.findRequiredView(source, R.id.brand_btn_layout, "method 'onClick'");
    viewBrandBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_btn_layout, "method 'onClick'");
    viewPriceBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type_btn_layout, "method 'onClick'");
    viewCarTypeBtnLayout = view;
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
    // A repeated unbind throws instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.recyclerView = null;
    target.brandBtn = null;
    target.priceBtn = null;
    target.carTypeBtn = null;
    target.springView = null;
    target.emptyView = null;
    target.line = null;
    target.btnLayout = null;

    // Detaching each listener removes the activity reference it holds through target.
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewBrandBtnLayout.setOnClickListener(null);
    viewBrandBtnLayout = null;
    viewPriceBtnLayout.setOnClickListener(null);
    viewPriceBtnLayout = null;
    viewCarTypeBtnLayout.setOnClickListener(null);
    viewCarTypeBtnLayout = null;

    // Set last so the null check above catches a second call.
    this.target = null;
  }
}
