/*
 * Calculation, term and ratio results arrive as raw Strings, and their error methods receive no
 * argument.
 */
package com.velsabex.qichetong.view.homepage.loancalculator;

public interface LoanCalculatorView {

  public void calculatorError();
  public void calculator(String object);


  public void loantermList(String object);
  public void loantermListError();

  public void loanratioList(String object);
  public void loanratioListError();



  /**
   * Unlike the calculator callbacks above, the brand and series lookups pass an untyped Object and
   * report failure with the Throwable.
   */
  public void onGetBrandSuccess(Object object);
  public void onGetBrandError(Throwable throwable);

  public void onGetCarSeriesSuccess(Object object);

  public void onGetCarSeriesError(Throwable throwable);

}
