/*
 * Binds the five widget fields of CardGetActivity from a source view and routes clicks on the back
 * view and card_btn through debouncing listeners to onViewClicked. The two clickable views are
 * also kept privately so unbind can remove their listeners after nulling the activity's fields; a
 * second unbind throws IllegalStateException.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class CardGetActivity_ViewBinding<T extends CardGetActivity> implements Unbinder {
  protected T target;

  private View commonBackView;

  private View cardBtnView;

  @UiThread
  public CardGetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.cardIntroduce = Utils.findRequiredViewAsType(source, R.id.card_introduce, "field 'cardIntroduce'", TextView.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.card_btn, "field 'cardBtn' and method 'onViewClicked'");
    target.cardBtn = Utils.castView(view, R.id.card_btn, "field 'cardBtn'", TextView.class);
    cardBtnView = view;
    // Both listeners call the same method, and CardGetActivity switches on the clicked view's id
    // to tell them apart.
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
    // target is cleared before any field is touched, so a repeated call fails here instead of
    // working on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBack = null;
    target.commonTitle = null;
    target.cardIntroduce = null;
    target.cardList = null;
    target.cardBtn = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;
    cardBtnView.setOnClickListener(null);
    cardBtnView = null;
  }
}
