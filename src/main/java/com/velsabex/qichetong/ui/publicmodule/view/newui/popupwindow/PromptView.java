/*
 * Shows a two-button confirmation popup with a plain text message and no icon, as soon as it is
 * constructed. The constructor stores the texts and callback, initView builds a vertical rounded
 * card in code with the message above a row of two buttons split by a divider, and show displays
 * it. Each button calls the listener before it dismisses the popup. The right button uses a
 * different colour resource from the left one, so the two actions look different.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class PromptView extends NewBasePopupWindow {
    private LinearLayout rootView;
    private TextView titleView,leftBtn,rightBtn;
    private LinearLayout btnLayout;
    private ImageView lineView;

    private Context context;
    private String titleText,leftText;
    private String rightText;

    private OnClickListener listener;

    /**
     * The popup is shown during construction. The listener must not be null, because the button
     * handlers call it without a check.
     */
    public PromptView(Context context,String titleText,String leftText, String rightText, OnClickListener listener) {
        this.context = context;
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        initView();
        show();
    }

    private void initView(){
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{40,0,40,0},new int[]{0,70,0,30});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        // Makes the card clickable so taps on its body stop here instead of passing further up;
        // the handler only records the click.
        rootView.setOnClickListener((v)->{ SensorsDataAutoTrackHelper.trackViewOnClick(v); });
        titleView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(titleView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,0,50,90},null,32,R.color.color_ff333333);
        // Appending an empty string makes a null title show as the text null instead of throwing;
        // the button labels work the same way.
        titleView.setText(titleText+"");
        // Long messages may wrap onto several lines.
        titleView.setSingleLine(false);
        rootView.addView(titleView);

        btnLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(btnLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);

        leftBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(leftBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,36,R.color.color_ff999999);
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setText(leftText+"");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so its code runs while the popup is
                // still attached.
                listener.onLeftClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnLayout.addView(leftBtn);

        lineView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(lineView, 2, 28);
        // The thin divider between the two buttons gets its colour from a resource rather than a
        // drawable.
        lineView.setBackgroundColor(context.getResources().getColor(R.color.color_ffcccccc));
        btnLayout.addView(lineView);

        rightBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(rightBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,36,R.color.color_ffdf2834);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setText(rightText+"");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnLayout.addView(rightBtn);
        rootView.addView(btnLayout);

        // Runs last, so the base class receives the finished tree with the title and both buttons.
        setView(context,rootView);

    }

    /**
     * Each tap on a button calls exactly one of these methods and then closes the popup.
     */
    public interface OnClickListener{
        void onLeftClick();
        void onRightClick();
    }
}
