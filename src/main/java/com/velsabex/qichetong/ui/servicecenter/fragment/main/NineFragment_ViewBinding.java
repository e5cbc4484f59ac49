/*
 * Attaches a debounced click listener to eight views of NineFragment's layout, and removes them
 * again in unbind. Each listener calls the fragment's onViewClicked with the clicked view. No view
 * is stored in the fragment; the eight views are kept only here so unbind can clear their
 * listeners. The binding is single-use: unbind clears target and throws if called again.
 */
package com.velsabex.qichetong.ui.servicecenter.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds NineFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class NineFragment_ViewBinding<T extends NineFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, each set in the constructor and cleared in unbind.
   */
  private View viewAKeyExhaled;
  private View viewXiaoshou;
  private View viewShouhou;
  private View viewBaoxian;
  private View viewJiuyuan;
  private View viewErshouche;
  private View viewTousu;
  private View viewOnlineKefu;

  @UiThread
  public NineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup in turn, then copied into the matching field.
    View view;
    // findRequiredView throws an error naming onViewClicked when the id is missing, so the
    // fragment's view must contain all eight ids.
    view = Utils.findRequiredView(source, R.id.a_key_exhaled, "method 'onViewClicked'");
    viewAKeyExhaled = view;
    // Debouncing drops a click that follows too quickly, so rapid taps reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all eight views, so it has to branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoshou, "method 'onViewClicked'");
    viewXiaoshou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhou, "method 'onViewClicked'");
    viewShouhou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baoxian, "method 'onViewClicked'");
    viewBaoxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiuyuan, "method 'onViewClicked'");
    viewJiuyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ershouche, "method 'onViewClicked'");
    viewErshouche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tousu, "method 'onViewClicked'");
    viewTousu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_kefu, "method 'onViewClicked'");
    viewOnlineKefu = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped, so no listener keeps the fragment
    // reachable.
    viewAKeyExhaled.setOnClickListener(null);
    viewAKeyExhaled = null;
    viewXiaoshou.setOnClickListener(null);
    viewXiaoshou = null;
    viewShouhou.setOnClickListener(null);
    viewShouhou = null;
    viewBaoxian.setOnClickListener(null);
    viewBaoxian = null;
    viewJiuyuan.setOnClickListener(null);
    viewJiuyuan = null;
    viewErshouche.setOnClickListener(null);
    viewErshouche = null;
    viewTousu.setOnClickListener(null);
    viewTousu = null;
    viewOnlineKefu.setOnClickListener(null);
    viewOnlineKefu = null;

    // Cleared last; a later unbind then sees null and throws.
    this.target = null;
  }
}
