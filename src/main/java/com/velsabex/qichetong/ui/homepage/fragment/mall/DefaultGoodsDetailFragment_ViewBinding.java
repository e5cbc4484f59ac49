/*
 * Finds the fragment's four views by id in the inflated layout, assigns them to its fields, and
 * sets those fields back to null on unbind. The fragment gets an instance of this class from
 * ButterKnife.bind and calls unbind exactly once, in onDestroyView.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class DefaultGoodsDetailFragment_ViewBinding<T extends DefaultGoodsDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultGoodsDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.goodsDesTitle = Utils.findRequiredViewAsType(source, R.id.goods_des_title, "field 'goodsDesTitle'", TextView.class);
    target.goodsDesAllWebView = Utils.findRequiredViewAsType(source, R.id.goods_des_all, "field 'goodsDesAllWebView'", WebView.class);
    target.goodsInfoTitle = Utils.findRequiredViewAsType(source, R.id.goods_info_title, "field 'goodsInfoTitle'", TextView.class);
    target.goodsInfoWebView = Utils.findRequiredViewAsType(source, R.id.goods_info_html, "field 'goodsInfoWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsDesTitle = null;
    target.goodsDesAllWebView = null;
    target.goodsInfoTitle = null;
    target.goodsInfoWebView = null;

    // Dropping the reference stops the binding from keeping the fragment alive and marks it as
    // used.
    this.target = null;
  }
}
