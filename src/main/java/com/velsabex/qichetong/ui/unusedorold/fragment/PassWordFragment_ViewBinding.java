/*
 * Connects the fragment's login form views to its fields and routes clicks on five of them to
 * onViewClicked. Each clickable view is found by id under source, cast to its declared class,
 * stored in the fragment and kept privately with a debounced listener. The two input fields, the
 * container and passLine are bound without listeners. unbind nulls all nine fragment fields,
 * detaches the five listeners through the private copies and clears target. A second call throws.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Binds PassWordFragment's views by id and routes clicks on its buttons to onViewClicked.
 */
public class PassWordFragment_ViewBinding<T extends PassWordFragment> implements Unbinder {
  protected T target;

  /**
   * These raw copies exist so unbind can detach the listeners after it has nulled the matching
   * fragment fields.
   */
  private View viewPassBack;
  private View viewFindCode;
  private View viewPasssubmitBtn;
  private View viewClosePasslogin;
  private View viewCodeBtn;

  @UiThread
  public PassWordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.pass_back, "field 'passBack' and method 'onViewClicked'");
    target.passBack = Utils.castView(view, R.id.pass_back, "field 'passBack'", ImageView.class);
    viewPassBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener sends the clicked view to the same method, so onViewClicked must tell the
        // sources apart by that argument.
        target.onViewClicked(p0);
      }
    });
    // Both input fields must be EditText and have no listener, so only the fragment's own code
    // reacts to them.
    target.etPassphone = Utils.findRequiredViewAsType(source, R.id.et_passphone, "field 'etPassphone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The submit view must be a Button; a fast second tap is dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.passsubmit_btn, "field 'passsubmitBtn' and method 'onViewClicked'");
    target.passsubmitBtn = Utils.castView(view, R.id.passsubmit_btn, "field 'passsubmitBtn'", Button.class);
    viewPasssubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_passlogin, "field 'closePasslogin' and method 'onViewClicked'");
    target.closePasslogin = Utils.castView(view, R.id.close_passlogin, "field 'closePasslogin'", ImageView.class);
    viewClosePasslogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findCode and codeBtn below are clickable, but only need to be TextView.
    view = Utils.findRequiredView(source, R.id.find_code, "field 'findCode' and method 'onViewClicked'");
    target.findCode = Utils.castView(view, R.id.find_code, "field 'findCode'", TextView.class);
    viewFindCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare a LinearLayout at this id, or castView throws.
    target.scrollviewLogin = Utils.findRequiredViewAsType(source, R.id.scrollview_login, "field 'scrollviewLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onViewClicked'");
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    viewCodeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passLine = Utils.findRequiredViewAsType(source, R.id.pass_line, "field 'passLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.passBack = null;
    target.etPassphone = null;
    target.password = null;
    target.passsubmitBtn = null;
    target.closePasslogin = null;
    target.findCode = null;
    target.scrollviewLogin = null;
    target.codeBtn = null;
    target.passLine = null;

    // The listeners are removed through the private copies because the fragment fields were nulled
    // just above.
    viewPassBack.setOnClickListener(null);
    viewPassBack = null;
    viewFindCode.setOnClickListener(null);
    viewFindCode = null;
    viewPasssubmitBtn.setOnClickListener(null);
    viewPasssubmitBtn = null;
    viewClosePasslogin.setOnClickListener(null);
    viewClosePasslogin = null;
    viewCodeBtn.setOnClickListener(null);
    viewCodeBtn = null;

    // This is cleared last, so all five listener removals run before the binding counts as
    // cleared.
    this.target = null;
  }
}
