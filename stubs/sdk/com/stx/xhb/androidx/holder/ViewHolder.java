/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: binds one banner
 * page inflated from its layout.
 */
package com.stx.xhb.androidx.holder;

import android.view.View;

public interface ViewHolder<T> {

    int getLayoutId();

    void onBind(View view, T data, int position);
}
