/*
 * Looks up the member screen's banner, banner frame, web view, send button and list in the source
 * view and stores them in the target fragment's fields. It also routes clicks on the send button
 * to the fragment's onViewClicked. unbind() undoes both steps, so it must follow the constructor
 * and may run only once.
 */
package com.velsabex.qichetong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.view.MyListView;

public class MemberFragment_ViewBinding<T extends MemberFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View viewAKeyExhaled;

  @UiThread
  public MemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.memberBanner = Utils.findRequiredViewAsType(source, R.id.member_banner, "field 'memberBanner'", ConvenientBanner.class);
    target.memberBannerFrame = Utils.findRequiredViewAsType(source, R.id.member_banner_frame, "field 'memberBannerFrame'", FrameLayout.class);
    target.memberHtmlText = Utils.findRequiredViewAsType(source, R.id.member_html_text, "field 'memberHtmlText'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.diff_send_btn, "field 'aKeyExhaled' and method 'onViewClicked'");
    target.aKeyExhaled = Utils.castView(view, R.id.diff_send_btn, "field 'aKeyExhaled'", LinearLayout.class);
    viewAKeyExhaled = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked();
      }
    });
    target.myMemberListview = Utils.findRequiredViewAsType(source, R.id.my_member_listview, "field 'myMemberListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which is what makes unbinding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.memberBanner = null;
    target.memberBannerFrame = null;
    target.memberHtmlText = null;
    target.aKeyExhaled = null;
    target.myMemberListview = null;

    // The listener holds a reference to target, so it is removed here to avoid keeping the
    // fragment alive through the view.
    viewAKeyExhaled.setOnClickListener(null);
    viewAKeyExhaled = null;

    this.target = null;
  }
}
