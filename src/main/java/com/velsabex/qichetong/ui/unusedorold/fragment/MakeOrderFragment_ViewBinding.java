/*
 * Binds the fragment's views by id, wires the click handler, and undoes both. The constructor
 * assigns each bound field and sends clicks on the car row, the card text and the order button to
 * onClick through debouncing listeners. unbind nulls the same fields, detaches those three
 * listeners and can run only once.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ListViewUtil;

public class MakeOrderFragment_ViewBinding<T extends MakeOrderFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View selectCarRlView;

  private View xicheCardView;

  private View makeOrderBtnView;

  @UiThread
  public MakeOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not of the given type, so layout
    // and field types must match.
    target.xiche_login_success = Utils.findRequiredViewAsType(source, R.id.xiche_login_success, "field 'xiche_login_success'", LinearLayout.class);
    target.xiche_login_failed = Utils.findRequiredViewAsType(source, R.id.xiche_login_failed, "field 'xiche_login_failed'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.make_order_scrollview, "field 'scrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.xiche_selectCar_rl, "field 'xiche_mendian__rel' and method 'onClick'");
    target.xiche_mendian__rel = Utils.castView(view, R.id.xiche_selectCar_rl, "field 'xiche_mendian__rel'", RelativeLayout.class);
    selectCarRlView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xiche_mendian_text = Utils.findRequiredViewAsType(source, R.id.xiche_selectCar_tv, "field 'xiche_mendian_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xiche_xiche_card, "field 'xiche_xiche_card' and method 'onClick'");
    target.xiche_xiche_card = Utils.castView(view, R.id.xiche_xiche_card, "field 'xiche_xiche_card'", TextView.class);
    xicheCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.make_order_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.make_order_btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.make_order_btn, "field 'btn'", Button.class);
    makeOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.make_order_hint, "field 'hint'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.make_order_text, "field 'text'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.make_order_listView, "field 'listview'", ListViewUtil.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets code in the fragment tell, by a null check, that its views are no
    // longer bound.
    target.xiche_login_success = null;
    target.xiche_login_failed = null;
    target.scrollView = null;
    target.xiche_mendian__rel = null;
    target.xiche_mendian_text = null;
    target.xiche_xiche_card = null;
    target.image = null;
    target.btn = null;
    target.hint = null;
    target.text = null;
    target.listview = null;

    selectCarRlView.setOnClickListener(null);
    selectCarRlView = null;
    xicheCardView.setOnClickListener(null);
    xicheCardView = null;
    makeOrderBtnView.setOnClickListener(null);
    makeOrderBtnView = null;

    this.target = null;
  }
}
