/*
 * Connects an ApproveFragment to its layout: the constructor resolves twenty-seven views under
 * source by id and stores each in the matching target field. Eight of them also get a debounced
 * click listener that routes every tap to the single target.onViewClicked, which must tell them
 * apart by the View it receives. These eight views are also kept in this object's own fields,
 * because unbind nulls the target's fields first and still needs the views to remove their
 * listeners. After unbind the target is null, so a second unbind throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.homepage.fragment.memberapprove;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velsabex.qichetong.R;

public class ApproveFragment_ViewBinding<T extends ApproveFragment> implements Unbinder {
  protected T target;

  /**
   * There is one field here per listener attached in the constructor; each is nulled right after
   * its listener is removed in unbind.
   */
  private View apprNameView;

  private View apprNumberView;

  private View aKeyExhaledView;

  private View getaKeyExhaled2View;

  private View apprBrandLayoutView;

  private View apprCarModelLayoutView;

  private View apprSeriesLayoutView;

  private View apprModerLayoutView;

  @UiThread
  public ApproveFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.apprScrollView = Utils.findRequiredViewAsType(source, R.id.appr_scroll_view, "field 'apprScrollView'", ScrollView.class);
    target.apprBanner = Utils.findRequiredViewAsType(source, R.id.appr_banner, "field 'apprBanner'", ConvenientBanner.class);
    // apprName is cast to EditText yet also receives a click listener, so taps on this input reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.appr_name, "field 'apprName' and method 'onViewClicked'");
    target.apprName = Utils.castView(view, R.id.appr_name, "field 'apprName'", EditText.class);
    apprNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // apprNumber is cast to TextView, unlike the EditText inputs around it; castView throws if the
    // view under appr_number is not a TextView or subclass.
    view = Utils.findRequiredView(source, R.id.appr_number, "field 'apprNumber' and method 'onViewClicked'");
    target.apprNumber = Utils.castView(view, R.id.appr_number, "field 'apprNumber'", TextView.class);
    apprNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apprVin = Utils.findRequiredViewAsType(source, R.id.appr_vin, "field 'apprVin'", EditText.class);
    target.apprMobile = Utils.findRequiredViewAsType(source, R.id.appr_mobile, "field 'apprMobile'", EditText.class);
    // Field and id names differ here: the view with id appr_btn goes to aKeyExhaled, and appr_btn2
    // below goes to getaKeyExhaled2.
    view = Utils.findRequiredView(source, R.id.appr_btn, "field 'aKeyExhaled' and method 'onViewClicked'");
    target.aKeyExhaled = Utils.castView(view, R.id.appr_btn, "field 'aKeyExhaled'", LinearLayout.class);
    aKeyExhaledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appr_btn2, "field 'getaKeyExhaled2' and method 'onViewClicked'");
    target.getaKeyExhaled2 = Utils.castView(view, R.id.appr_btn2, "field 'getaKeyExhaled2'", LinearLayout.class);
    getaKeyExhaled2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four selector rows (brand, car model, series, model) forwards to onViewClicked;
    // the plain TextViews and ImageViews bound after them carry no listener.
    view = Utils.findRequiredView(source, R.id.appr_brand_layout, "field 'apprBrandLayout' and method 'onViewClicked'");
    target.apprBrandLayout = Utils.castView(view, R.id.appr_brand_layout, "field 'apprBrandLayout'", LinearLayout.class);
    apprBrandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appr_car_model_layout, "field 'apprCarModelLayout' and method 'onViewClicked'");
    target.apprCarModelLayout = Utils.castView(view, R.id.appr_car_model_layout, "field 'apprCarModelLayout'", LinearLayout.class);
    apprCarModelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appr_series_layout, "field 'apprSeriesLayout' and method 'onViewClicked'");
    target.apprSeriesLayout = Utils.castView(view, R.id.appr_series_layout, "field 'apprSeriesLayout'", LinearLayout.class);
    apprSeriesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id appr_model_layout feeds the field apprModerLayout, whose listener is tracked in
    // apprModerLayoutView.
    view = Utils.findRequiredView(source, R.id.appr_model_layout, "field 'apprModerLayout' and method 'onViewClicked'");
    target.apprModerLayout = Utils.castView(view, R.id.appr_model_layout, "field 'apprModerLayout'", LinearLayout.class);
    apprModerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every lookup uses findRequiredViewAsType, which finds and casts in one step and
    // throws if the id is absent or the type does not match.
    target.apprBrand = Utils.findRequiredViewAsType(source, R.id.appr_brand, "field 'apprBrand'", TextView.class);
    target.apprCarModel = Utils.findRequiredViewAsType(source, R.id.appr_car_model, "field 'apprCarModel'", TextView.class);
    target.apprSeries = Utils.findRequiredViewAsType(source, R.id.appr_series, "field 'apprSeries'", TextView.class);
    target.apprModel = Utils.findRequiredViewAsType(source, R.id.appr_model, "field 'apprModel'", TextView.class);
    target.brandSanJiao = Utils.findRequiredViewAsType(source, R.id.brand_sanjiao, "field 'brandSanJiao'", ImageView.class);
    target.carModerSanJiao = Utils.findRequiredViewAsType(source, R.id.car_model_sanjiao, "field 'carModerSanJiao'", ImageView.class);
    target.seriesSanJiao = Utils.findRequiredViewAsType(source, R.id.series_sanjiao, "field 'seriesSanJiao'", ImageView.class);
    target.moderSanJiao = Utils.findRequiredViewAsType(source, R.id.model_sanjiao, "field 'moderSanJiao'", ImageView.class);
    target.appTxt = Utils.findRequiredViewAsType(source, R.id.app_txt, "field 'appTxt'", TextView.class);
    // line1 through line6 are bound as TextView, so the views under line_1 to line_6 in the layout
    // must be TextView instances or subclasses.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line_3, "field 'line3'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line_4, "field 'line4'", TextView.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line_5, "field 'line5'", TextView.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line_6, "field 'line6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first one, target is null and the listener fields
    // below would also be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the same set of target fields the constructor filled lets the fragment drop its
    // references to the old view hierarchy.
    target.apprScrollView = null;
    target.apprBanner = null;
    target.apprName = null;
    target.apprNumber = null;
    target.apprVin = null;
    target.apprMobile = null;
    target.aKeyExhaled = null;
    target.getaKeyExhaled2 = null;
    target.apprBrandLayout = null;
    target.apprCarModelLayout = null;
    target.apprSeriesLayout = null;
    target.apprModerLayout = null;
    target.apprBrand = null;
    target.apprCarModel = null;
    target.apprSeries = null;
    target.apprModel = null;
    target.brandSanJiao = null;
    target.carModerSanJiao = null;
    target.seriesSanJiao = null;
    target.moderSanJiao = null;
    target.appTxt = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;

    // Each listener holds the target through the final parameter captured in the constructor, so
    // removing it before dropping the view stops the view from reaching the target.
    apprNameView.setOnClickListener(null);
    apprNameView = null;
    apprNumberView.setOnClickListener(null);
    apprNumberView = null;
    aKeyExhaledView.setOnClickListener(null);
    aKeyExhaledView = null;
    getaKeyExhaled2View.setOnClickListener(null);
    getaKeyExhaled2View = null;
    apprBrandLayoutView.setOnClickListener(null);
    apprBrandLayoutView = null;
    apprCarModelLayoutView.setOnClickListener(null);
    apprCarModelLayoutView = null;
    apprSeriesLayoutView.setOnClickListener(null);
    apprSeriesLayoutView = null;
    apprModerLayoutView.setOnClickListener(null);
    apprModerLayoutView = null;

    // Clearing target last is what makes the guard at the top of unbind reject a repeat call.
    this.target = null;
  }
}
