/*
 * Binds EditCarActivity's title, car detail, purchase-date and mileage views by id. Clicks on the
 * submit, back and buy-date views all go to the activity's single onClick. Each clickable view is
 * kept in a private field so unbind can remove its listener. unbind nulls every bound field,
 * detaches the three listeners and drops the target; a second call throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class EditCarActivity_ViewBinding<T extends EditCarActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist so unbind can clear the listeners. Only submit_edit_info is also
   * exposed as a target field; the back and buy-date views have no field.
   */
  private View viewSubmitEditInfo;

  private View viewCommonBack;

  private View viewBuyDateBtn;

  @UiThread
  public EditCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
    target.carPic = Utils.findRequiredViewAsType(source, R.id.car_pic, "field 'carPic'", ImageView.class);
    target.carInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'carInfo'", TextView.class);
    target.carNumberTitle = Utils.findRequiredViewAsType(source, R.id.car_number_title, "field 'carNumberTitle'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    target.carBuyDateTitle = Utils.findRequiredViewAsType(source, R.id.car_buy_date_title, "field 'carBuyDateTitle'", TextView.class);
    target.carBuyDate = Utils.findRequiredViewAsType(source, R.id.car_buy_date, "field 'carBuyDate'", TextView.class);
    target.buyDatePic = Utils.findRequiredViewAsType(source, R.id.buy_date_pic, "field 'buyDatePic'", ImageView.class);
    target.carMileageTitle = Utils.findRequiredViewAsType(source, R.id.car_mileage_title, "field 'carMileageTitle'", TextView.class);
    // The mileage view is the only one bound as an EditText; the layout must supply an EditText
    // under car_mileage.
    target.carMileageET = Utils.findRequiredViewAsType(source, R.id.car_mileage, "field 'carMileageET'", EditText.class);
    target.carMileageUnit = Utils.findRequiredViewAsType(source, R.id.car_mileage_unit, "field 'carMileageUnit'", TextView.class);
    // The same view serves as both a field and a click source. It is found first, then cast to
    // TextView, so a missing view or wrong type fails here with this description in the message.
    View view = Utils.findRequiredView(source, R.id.submit_edit_info, "field 'submitEditInfo' and method 'onClick'");
    target.submitEditInfo = Utils.castView(view, R.id.submit_edit_info, "field 'submitEditInfo'", TextView.class);
    viewSubmitEditInfo = view;
    // A debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to tell the views apart from the
        // view it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    viewCommonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_date_btn, "method 'onClick'");
    viewBuyDateBtn = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.carPic = null;
    target.carInfo = null;
    target.carNumberTitle = null;
    target.carNumber = null;
    target.carBuyDateTitle = null;
    target.carBuyDate = null;
    target.buyDatePic = null;
    target.carMileageTitle = null;
    target.carMileageET = null;
    target.carMileageUnit = null;
    target.submitEditInfo = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which capture
    // target.
    viewSubmitEditInfo.setOnClickListener(null);
    viewSubmitEditInfo = null;
    viewCommonBack.setOnClickListener(null);
    viewCommonBack = null;
    viewBuyDateBtn.setOnClickListener(null);
    viewBuyDateBtn = null;

    this.target = null;
  }
}
