/*
 * Binds NewcarZhaocheFragment's twelve FlowTagLayout fields and its search TextView by id, and
 * routes taps on that TextView to the target's onViewClicked. Every lookup uses the required
 * variants, so a layout missing any of these ids fails at construction with the field name in the
 * message. unbind nulls all thirteen fields, removes the click listener from the saved view, and
 * clears target, so calling it a second time throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.flowtag.FlowTagLayout;

public class NewcarZhaocheFragment_ViewBinding<T extends NewcarZhaocheFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable view is stored separately because unbind must reach it after target.newChazhao
   * has already been set to null.
   */
  private View viewNewChazhao;

  @UiThread
  public NewcarZhaocheFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.chexingFlowtag = Utils.findRequiredViewAsType(source, R.id.chexing_flowtag, "field 'chexingFlowtag'", FlowTagLayout.class);
    target.jiageFlowtag = Utils.findRequiredViewAsType(source, R.id.jiage_flowtag, "field 'jiageFlowtag'", FlowTagLayout.class);
    target.jibieFlowtag = Utils.findRequiredViewAsType(source, R.id.jibie_flowtag, "field 'jibieFlowtag'", FlowTagLayout.class);
    target.pailiangFlowtag = Utils.findRequiredViewAsType(source, R.id.pailiang_flowtag, "field 'pailiangFlowtag'", FlowTagLayout.class);
    target.biansuxiangFlowtag = Utils.findRequiredViewAsType(source, R.id.biansuxiang_flowtag, "field 'biansuxiangFlowtag'", FlowTagLayout.class);
    target.shengchanFlowtag = Utils.findRequiredViewAsType(source, R.id.shengchan_flowtag, "field 'shengchanFlowtag'", FlowTagLayout.class);
    target.zuoweiFlowtag = Utils.findRequiredViewAsType(source, R.id.zuowei_flowtag, "field 'zuoweiFlowtag'", FlowTagLayout.class);
    target.qudongFlowtag = Utils.findRequiredViewAsType(source, R.id.qudong_flowtag, "field 'qudongFlowtag'", FlowTagLayout.class);
    target.nengyuanFlowtag = Utils.findRequiredViewAsType(source, R.id.nengyuan_flowtag, "field 'nengyuanFlowtag'", FlowTagLayout.class);
    target.xiqiFlowtag = Utils.findRequiredViewAsType(source, R.id.xiqi_flowtag, "field 'xiqiFlowtag'", FlowTagLayout.class);
    target.pinpaiFlowtag = Utils.findRequiredViewAsType(source, R.id.pinpai_flowtag, "field 'pinpaiFlowtag'", FlowTagLayout.class);
    View view;
    // findRequiredView and castView are split so the same View instance serves both as the typed
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.new_chazhao, "field 'newChazhao' and method 'onViewClicked'");
    target.newChazhao = Utils.castView(view, R.id.new_chazhao, "field 'newChazhao'", TextView.class);
    viewNewChazhao = view;
    // The debounce wrapper drops a second click that lands while the first is still being handled,
    // so onViewClicked runs once per rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This flow tag is bound after the click wiring; binding order has no effect since each
    // assignment is independent.
    target.jiegouFlowtag = Utils.findRequiredViewAsType(source, R.id.jiegou_flowtag, "field 'jiegouFlowtag'", FlowTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chexingFlowtag = null;
    target.jiageFlowtag = null;
    target.jibieFlowtag = null;
    target.pailiangFlowtag = null;
    target.biansuxiangFlowtag = null;
    target.shengchanFlowtag = null;
    target.zuoweiFlowtag = null;
    target.qudongFlowtag = null;
    target.nengyuanFlowtag = null;
    target.xiqiFlowtag = null;
    target.pinpaiFlowtag = null;
    target.newChazhao = null;
    target.jiegouFlowtag = null;

    // Detaching the listener releases the anonymous listener's reference to the fragment.
    viewNewChazhao.setOnClickListener(null);
    viewNewChazhao = null;

    this.target = null;
  }
}
