/*
 * Binds the loan calculator layout onto 16 fields of a LoanCalculatorFragment and sends clicks
 * from eight of those views to its single onViewClicked(View) method. The constructor looks up
 * each view in the source tree and casts it to the field's type before storing it on the target.
 * For each clickable view it also keeps its own reference, so the listener can be removed later.
 * unbind() may run only once; afterwards the target's view fields are null and no bound view keeps
 * a listener that points at the fragment.
 */
package com.velsabex.qichetong.ui.homepage.fragment.loancalculator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class LoanCalculatorFragment_ViewBinding<T extends LoanCalculatorFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(), which treats a null value as proof that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Each of the eight view fields in this binding holds a view that got a click listener, so
   * unbind() can detach it, including the calculator button, which has no field on the target.
   */
  private View loanCalculatorTypeView;

  private View buyCarDateView;

  private View intentionBrandView;

  private View intentionCarsView;

  private View loanTimeLimitView;

  private View downPaymentView;

  private View loanCalculatorInputCityView;

  private View calculatorView;

  /**
   * Runs on the UI thread. Every lookup uses a required variant, so a missing id, or a view of the
   * wrong class, throws IllegalStateException with the quoted field or method description in its
   * message instead of leaving a null field.
   */
  @UiThread
  public LoanCalculatorFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    View view;
    // The one local is reused for each clickable view: find it, cast it into the target field,
    // remember it in this binding, then attach a listener.
    view = Utils.findRequiredView(source, R.id.loan_calculator_type, "field 'loanCalculatorType' and method 'onViewClicked'");
    target.loanCalculatorType = Utils.castView(view, R.id.loan_calculator_type, "field 'loanCalculatorType'", TextView.class);
    loanCalculatorTypeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so after one tap
    // every debounced view ignores clicks until the flag is reset on the main thread. Each
    // listener here passes the tapped view to the same method, so onViewClicked must tell the
    // sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_car_date, "field 'buy_car_date' and method 'onViewClicked'");
    target.buy_car_date = Utils.castView(view, R.id.buy_car_date, "field 'buy_car_date'", LinearLayout.class);
    buyCarDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention_brand, "field 'intention_brand' and method 'onViewClicked'");
    target.intention_brand = Utils.castView(view, R.id.intention_brand, "field 'intention_brand'", LinearLayout.class);
    intentionBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.intention_cars, "field 'intention_cars' and method 'onViewClicked'");
    target.intention_cars = Utils.castView(view, R.id.intention_cars, "field 'intention_cars'", LinearLayout.class);
    intentionCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_time_limit, "field 'loan_time_limit' and method 'onViewClicked'");
    target.loan_time_limit = Utils.castView(view, R.id.loan_time_limit, "field 'loan_time_limit'", LinearLayout.class);
    loanTimeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_payment, "field 'down_payment' and method 'onViewClicked'");
    target.down_payment = Utils.castView(view, R.id.down_payment, "field 'down_payment'", LinearLayout.class);
    downPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and input views get no listener and are only assigned to the target.
    target.loan_time_limit_text = Utils.findRequiredViewAsType(source, R.id.loan_time_limit_text, "field 'loan_time_limit_text'", TextView.class);
    target.down_payment_text = Utils.findRequiredViewAsType(source, R.id.down_payment_text, "field 'down_payment_text'", TextView.class);
    target.intention_brand_text = Utils.findRequiredViewAsType(source, R.id.intention_brand_text, "field 'intention_brand_text'", TextView.class);
    target.intention_cars_text = Utils.findRequiredViewAsType(source, R.id.intention_cars_text, "field 'intention_cars_text'", TextView.class);
    target.buy_car_date_text = Utils.findRequiredViewAsType(source, R.id.buy_car_date_text, "field 'buy_car_date_text'", TextView.class);
    target.loan_input_phone = Utils.findRequiredViewAsType(source, R.id.loan_input_phone, "field 'loan_input_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loan_calculator_input_city, "field 'loan_calculator_input_city' and method 'onViewClicked'");
    target.loan_calculator_input_city = Utils.castView(view, R.id.loan_calculator_input_city, "field 'loan_calculator_input_city'", TextView.class);
    loanCalculatorInputCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loan_calculator_input_price = Utils.findRequiredViewAsType(source, R.id.loan_calculator_input_price, "field 'loan_calculator_input_price'", EditText.class);
    target.financial_institutions = Utils.findRequiredViewAsType(source, R.id.financial_institutions, "field 'financial_institutions'", TextView.class);
    // The calculator button is looked up only for its click and no target field receives it, so
    // calculatorView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.calculator, "method 'onViewClicked'");
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * If the bindings were already cleared, this throws IllegalStateException instead of passing
   * silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 16 fields stops the fragment from holding the old views.
    target.scrollView = null;
    target.loanCalculatorType = null;
    target.buy_car_date = null;
    target.intention_brand = null;
    target.intention_cars = null;
    target.loan_time_limit = null;
    target.down_payment = null;
    target.loan_time_limit_text = null;
    target.down_payment_text = null;
    target.intention_brand_text = null;
    target.intention_cars_text = null;
    target.buy_car_date_text = null;
    target.loan_input_phone = null;
    target.loan_calculator_input_city = null;
    target.loan_calculator_input_price = null;
    target.financial_institutions = null;

    // Each anonymous listener captures target, so it is removed from its view before that
    // reference is dropped; otherwise the view tree would keep the fragment reachable.
    loanCalculatorTypeView.setOnClickListener(null);
    loanCalculatorTypeView = null;
    buyCarDateView.setOnClickListener(null);
    buyCarDateView = null;
    intentionBrandView.setOnClickListener(null);
    intentionBrandView = null;
    intentionCarsView.setOnClickListener(null);
    intentionCarsView = null;
    loanTimeLimitView.setOnClickListener(null);
    loanTimeLimitView = null;
    downPaymentView.setOnClickListener(null);
    downPaymentView = null;
    loanCalculatorInputCityView.setOnClickListener(null);
    loanCalculatorInputCityView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;

    // Cleared last, so any later unbind() call hits the check at the top.
    this.target = null;
  }
}
