/*
 * Builds and immediately shows a confirmation popup with two buttons and a message line that has
 * an icon beside it. The constructor stores the text, icon resource and callback, then calls
 * initView, then show. initView builds the whole view tree in code: a vertical rounded card
 * holding the icon-and-text row above a horizontal row of two buttons split by a thin divider.
 * Each button calls the listener first and dismisses the popup only after that, so the caller's
 * callback runs while the popup is still showing.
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
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class PromptIconView extends NewBasePopupWindow{
    private LinearLayout rootView;
    private HavePicTextView mHptvTitle;
    private LinearLayout btnLayout;
    private TextView leftBtn,rightBtn;
    private ImageView lineView;

    private Context context;
    /**
     * Title kept as a CharSequence rather than a String, so styled text passed by the caller
     * reaches the title view unchanged.
     */
    private CharSequence mCharSequenceTilte;
    private String leftText,rightText;
    private OnClickListener listener;
    private int mResId;

    /**
     * Creating the popup also shows it, so callers have no separate show step. The listener must
     * not be null, because both button handlers call it without a check.
     */
    public PromptIconView(Context context,CharSequence charSequenceTilte,int resid, String leftText, String rightText, OnClickListener listener) {
        this.context = context;
        this.mCharSequenceTilte = charSequenceTilte;
        this.leftText = leftText;
        this.rightText = rightText;
        this.listener = listener;
        this.mResId = resid;
        // initView runs before show, so the content has been passed to setView by the time the
        // popup is displayed.
        initView();
        show();
    }

    private void initView(){
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{40,0,40,0},new int[]{0,70,0,30});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        // A click listener makes the card clickable, so taps on its body are consumed here and go
        // no further up the view tree; the handler only records the click.
        rootView.setOnClickListener((v)->{ SensorsDataAutoTrackHelper.trackViewOnClick(v); });
        mHptvTitle = new HavePicTextView(context);
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,0,50,90},null);
        mHptvTitle.setMarginSize(15);
        mHptvTitle.setView(HavePicTextView.PicType.Left,32,32,32,R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle.getTextView(), 0,ViewGroup.LayoutParams.WRAP_CONTENT,1,32,R.color.color_ff333333);
        mHptvTitle.setText(mCharSequenceTilte);

        mHptvTitle.setImageResource(mResId);
        // Turns off single-line mode so a long message wraps onto more lines instead of being cut
        // to one.
        mHptvTitle.getTextView().setSingleLine(false);

        mHptvTitle.setGravity(Gravity.LEFT);
        mHptvTitle.getTextView().setIncludeFontPadding(false);
        rootView.addView(mHptvTitle);

        btnLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(btnLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);

        leftBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(leftBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,36,R.color.color_ff333333);
        leftBtn.setGravity(Gravity.CENTER);
        // Appending an empty string means a null label shows as the literal text null instead of
        // throwing.
        leftBtn.setText(leftText+"");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, then the tap is recorded; the right button
                // follows the same order.
                listener.onLeftClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnLayout.addView(leftBtn);

        lineView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(lineView, 2, 28);
        lineView.setBackgroundColor(context.getResources().getColor(R.color.color_ffcccccc));
        btnLayout.addView(lineView);

        rightBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(rightBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1,36,R.color.color_FF6600);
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
        // The button row is added after the title, so it sits below the message in the vertical
        // card.
        rootView.addView(btnLayout);

        // Called only after every child has been added, so the base class gets the complete tree.
        setView(context,rootView);

    }

    /**
     * Each button tap fires exactly one of these methods, and the popup is then dismissed.
     */
    public interface OnClickListener{
        void onLeftClick();
        void onRightClick();
    }
}
