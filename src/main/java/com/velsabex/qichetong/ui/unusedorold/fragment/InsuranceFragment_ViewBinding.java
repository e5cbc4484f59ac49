/*
 * Connects the fragment's six option buttons and one container layout to its fields, and routes a
 * click on any of the buttons to onViewClicked. Each button is found by id under source, cast to
 * RadioButton and stored in the fragment. Its raw View is kept privately and gets a debounced
 * listener. unbind reverses this and can run only once per binding. The constructor is marked for
 * the UI thread.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds InsuranceFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class InsuranceFragment_ViewBinding<T extends InsuranceFragment> implements Unbinder {
  protected T target;

  /**
   * These hold the same six views as the fragment's button fields, so their listeners can still be
   * reached in unbind after those fields are nulled.
   */
  private View viewBxChaoshi;
  private View viewBxShisuan;
  private View viewWyChexian;
  private View viewBxTuoguan;
  private View viewWyToubao;
  private View viewLxBaoxian;

  @UiThread
  public InsuranceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.bx_chaoshi, "field 'bxChaoshi' and method 'onViewClicked'");
    target.bxChaoshi = Utils.castView(view, R.id.bx_chaoshi, "field 'bxChaoshi'", RadioButton.class);
    viewBxChaoshi = view;
    // A DebouncingOnClickListener ignores a click that follows another one too quickly, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same method, and the clicked view passed in is the only thing
        // that tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bx_shisuan, "field 'bxShisuan' and method 'onViewClicked'");
    target.bxShisuan = Utils.castView(view, R.id.bx_shisuan, "field 'bxShisuan'", RadioButton.class);
    viewBxShisuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wy_chexian, "field 'wyChexian' and method 'onViewClicked'");
    target.wyChexian = Utils.castView(view, R.id.wy_chexian, "field 'wyChexian'", RadioButton.class);
    viewWyChexian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bx_tuoguan, "field 'bxTuoguan' and method 'onViewClicked'");
    target.bxTuoguan = Utils.castView(view, R.id.bx_tuoguan, "field 'bxTuoguan'", RadioButton.class);
    viewBxTuoguan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wy_toubao, "field 'wyToubao' and method 'onViewClicked'");
    target.wyToubao = Utils.castView(view, R.id.wy_toubao, "field 'wyToubao'", RadioButton.class);
    viewWyToubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container has no listener, so it gets no private copy and unbind only nulls the
    // fragment field.
    target.insuranceLinear1 = Utils.findRequiredViewAsType(source, R.id.insurance_linear1, "field 'insuranceLinear1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lx_baoxian, "field 'lxBaoxian' and method 'onViewClicked'");
    target.lxBaoxian = Utils.castView(view, R.id.lx_baoxian, "field 'lxBaoxian'", RadioButton.class);
    viewLxBaoxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bxChaoshi = null;
    target.bxShisuan = null;
    target.wyChexian = null;
    target.bxTuoguan = null;
    target.wyToubao = null;
    target.insuranceLinear1 = null;
    target.lxBaoxian = null;

    // These listeners must be cleared through the private copies: the fragment fields were nulled
    // above, and going through them would throw a NullPointerException.
    viewBxChaoshi.setOnClickListener(null);
    viewBxChaoshi = null;
    viewBxShisuan.setOnClickListener(null);
    viewBxShisuan = null;
    viewWyChexian.setOnClickListener(null);
    viewWyChexian = null;
    viewBxTuoguan.setOnClickListener(null);
    viewBxTuoguan = null;
    viewWyToubao.setOnClickListener(null);
    viewWyToubao = null;
    viewLxBaoxian.setOnClickListener(null);
    viewLxBaoxian = null;

    // This is cleared last, so a failure part-way through still leaves target set.
    this.target = null;
  }
}
