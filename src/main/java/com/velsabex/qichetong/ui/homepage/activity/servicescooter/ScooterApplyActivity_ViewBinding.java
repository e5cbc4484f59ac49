/*
 * Binds a ScooterApplyActivity to its inflated layout. The constructor finds nineteen views by ID
 * under source, casts each to the type of its matching activity field and assigns it. Seven of
 * those views get debounced click listeners, and all of them call the activity's one onClick with
 * the clicked view. So onClick must work out which view was tapped. The binding keeps its own
 * references to the seven clickable views, so unbind can remove their listeners even after it has
 * set the activity's fields to null. A second unbind throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.servicescooter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.view.servicescooter.ScooterCarDateView;
import com.velsabex.qichetong.ui.publicmodule.view.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.MemberCarInfoView;

public class ScooterApplyActivity_ViewBinding<T extends ScooterApplyActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the fields below hold the clickable views separately from the activity's fields, and
   * unbind uses them only to remove the listeners.
   */
  private View viewCarInfoView;

  private View viewCityChoose;

  private View viewShopChoose;

  private View viewOrderInfoLayout;

  private View viewDateView;

  private View viewMoreBtn;

  private View viewApplyBtn;

  /**
   * Must run on the main thread, with source as the root of the activity's inflated layout. Any
   * missing ID, or a view of an unexpected type, throws here with a message that names the field.
   */
  @UiThread
  public ScooterApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The field name and the layout ID differ here, so searching the layout for the field name
    // will not find this view.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.commen_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.carInfoTitle = Utils.findRequiredViewAsType(source, R.id.car_info_title, "field 'carInfoTitle'", HavePicTextView.class);
    // This view is both stored and made clickable, so one lookup serves both and its error message
    // names both.
    View view = Utils.findRequiredView(source, R.id.car_info_view, "field 'carInfoView' and method 'onClick'");
    target.carInfoView = Utils.castView(view, R.id.car_info_view, "field 'carInfoView'", MemberCarInfoView.class);
    viewCarInfoView = view;
    // A tap that arrives before the previous one has been handled is dropped, so onClick does not
    // run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyTitle = Utils.findRequiredViewAsType(source, R.id.apply_title, "field 'applyTitle'", HavePicTextView.class);
    target.cityPic = Utils.findRequiredViewAsType(source, R.id.city_pic, "field 'cityPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.city_choose, "field 'cityChoose' and method 'onClick'");
    target.cityChoose = Utils.castView(view, R.id.city_choose, "field 'cityChoose'", HavePicTextView.class);
    viewCityChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_choose, "field 'shopChoose' and method 'onClick'");
    target.shopChoose = Utils.castView(view, R.id.shop_choose, "field 'shopChoose'", HavePicTextView.class);
    viewShopChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.takeCarType = Utils.findRequiredViewAsType(source, R.id.take_car_type, "field 'takeCarType'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    // timeSelectLayout and dateView below have the same view type but come from different IDs, and
    // only dateView gets a click listener.
    target.timeSelectLayout = Utils.findRequiredViewAsType(source, R.id.time_select_layout, "field 'timeSelectLayout'", ScooterCarDateView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", HavePicTextView.class);
    view = Utils.findRequiredView(source, R.id.order_info_layout, "field 'orderInfoLayout' and method 'onClick'");
    target.orderInfoLayout = Utils.castView(view, R.id.order_info_layout, "field 'orderInfoLayout'", LinearLayout.class);
    viewOrderInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carTitle = Utils.findRequiredViewAsType(source, R.id.car_title, "field 'carTitle'", TextView.class);
    // The field name and the layout ID differ, so the layout entry is car_brand_model.
    target.carBrandModer = Utils.findRequiredViewAsType(source, R.id.car_brand_model, "field 'carBrandModer'", TextView.class);
    view =
      Utils.findRequiredView(source, R.id.date_view, "field 'dateView' and method 'onClick'");
    target.dateView = Utils.castView(view, R.id.date_view, "field 'dateView'", ScooterCarDateView.class);
    viewDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payStatusTitle = Utils.findRequiredViewAsType(source, R.id.pay_status_title, "field 'payStatusTitle'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'payStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_btn, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = Utils.castView(view, R.id.more_btn, "field 'moreBtn'", HavePicTextView.class);
    viewMoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other clickable views, the apply button reaches the same onClick, which must tell
    // it apart from the other six.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    viewApplyBtn = view;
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
    // A second unbind on this binding fails here, because the last line of this method sets target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null means the activity no longer holds any view of the layout.
    target.convenientBanner = null;
    target.carInfoTitle = null;
    target.carInfoView = null;
    target.applyTitle = null;
    target.cityPic = null;
    target.cityChoose = null;
    target.shopChoose = null;
    target.takeCarType = null;
    target.dateTitle = null;
    target.timeSelectLayout = null;
    target.orderTitle = null;
    target.orderInfoLayout = null;
    target.carTitle = null;
    target.carBrandModer = null;
    target.dateView = null;
    target.payStatusTitle = null;
    target.payStatus = null;
    target.moreBtn = null;
    target.applyBtn = null;

    // Each listener holds the activity through target; removing them stops the views from keeping
    // it alive.
    viewCarInfoView.setOnClickListener(null);
    viewCarInfoView = null;
    viewCityChoose.setOnClickListener(null);
    viewCityChoose = null;
    viewShopChoose.setOnClickListener(null);
    viewShopChoose = null;
    viewOrderInfoLayout.setOnClickListener(null);
    viewOrderInfoLayout = null;
    viewDateView.setOnClickListener(null);
    viewDateView = null;
    viewMoreBtn.setOnClickListener(null);
    viewMoreBtn = null;
    viewApplyBtn.setOnClickListener(null);
    viewApplyBtn = null;

    // Set last, so that the null check above catches any later call.
    this.target = null;
  }
}
