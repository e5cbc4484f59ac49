/*
 * Wraps a caller's view in a full-window vertical LinearLayout and shows it as a dimmed popup.
 * setView or setFullView must be called before show. Both build the wrapper, set it as the content
 * and make the window focusable with a colored background. A tap that reaches the wrapper itself
 * dismisses the window when canOutsideTouchable is true; because the wrapper fills the window,
 * this acts as an outside touch.
 */
package com.velsabex.qichetong.ui.publicmodule.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

public class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout rootView;

    protected boolean canOutsideTouchable = true;
    /**
     * Read when setView or setFullView builds the wrapper, so a subclass must change it before
     * calling either one.
     */
    protected int gravity = Gravity.CENTER;

    public void setView(Context context, View view) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        ScreenSizeUtil.configView(rootView, context, 750, 1334 - ScreenSizeUtil.getIdentifierHeight(), null, null);
        rootView.setGravity(gravity);
        rootView.setOnClickListener(this);
        rootView.addView(view);

        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The system outside-touch handling stays off. Dismissal on the dimmed area goes through
        // onClick on the wrapper instead.
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(BaseApplication.getInstance().getResources()
                .getColor(R.color.bg_color_4c000000)));
    }

    public void setFullView(Context context, View view) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        ScreenSizeUtil.configView(rootView, context, true, 1.0f, null, null);
        rootView.setGravity(gravity);
        rootView.setOnClickListener(this);
        rootView.addView(view);

        this.setContentView(rootView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(BaseApplication.getInstance().getResources()
                .getColor(R.color.bg_color_4c000000)));
    }

    /**
     * Acts as a toggle: calling it while the popup is showing dismisses it instead of showing it
     * again.
     */
    public void show() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
        }
    }

    public void show(View view) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only taps on the wrapper itself count. Clicks that a child view consumes never arrive
        // here, while taps on non-clickable children fall through to the wrapper and dismiss it.
        if (v == rootView) {
            if (canOutsideTouchable) {
                dismiss();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
