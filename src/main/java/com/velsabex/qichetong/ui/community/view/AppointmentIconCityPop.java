/*
 * Builds a rounded dialog card entirely in code, with no layout file, and shows it as soon as it
 * is constructed. The card has a title with an icon at its left and, below it, one full-width text
 * button. The title text, icon resource id and button label all come from the constructor. Tapping
 * the button calls the listener and then dismisses the popup.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class AppointmentIconCityPop extends NewBasePopupWindow {
    private CharSequence mCharSequenceTilte;
    private int mResId;
    private String mBtText;
    private Context context;
    private OnClickListener listener;
    private HavePicTextView mHptvTitle;
    private TextView mTvBt;
    private LinearLayout rootView, btnLayout;

    public interface OnClickListener {
        public void onBtClick();
    }

    /**
     * The listener is called on the button without a null check, so it must be non-null. mResId
     * must be a drawable resource id, since it is passed to setImageResource.
     */
    public AppointmentIconCityPop(Context context, CharSequence mCharSequenceTilte, int mResId, String mBtText, OnClickListener listener) {
        this.context = context;
        this.mCharSequenceTilte = mCharSequenceTilte;
        this.mBtText = mBtText;
        this.listener = listener;
        this.mResId = mResId;
        initView();
        show();
    }

    private void initView() {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);// 设置重心显示
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 0}, new int[]{0, 70, 0, 30});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        // The card's own click handler only records the click. It makes taps on the card land on
        // the card itself rather than on what lies behind it.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mHptvTitle = new HavePicTextView(context);
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 50, 90}, null);
        mHptvTitle.setMarginSize(15);
        mHptvTitle.setView(HavePicTextView.PicType.Left, 32, 32, 32, R.color.color_ff333333);
        // The title's text view gets width 0 and weight 1, so it takes the space left beside the
        // icon. Together with setSingleLine(false) below, long titles wrap onto several lines
        // instead of being cut off.
        ViewSizeUtil.configViewInLinearLayout(mHptvTitle.getTextView(), 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, 32, R.color.color_ff333333);
        mHptvTitle.setText(mCharSequenceTilte);
        mHptvTitle.setImageResource(mResId);
        mHptvTitle.getTextView().setSingleLine(false);
        mHptvTitle.setGravity(Gravity.LEFT);
        mHptvTitle.getTextView().setIncludeFontPadding(false);// 去掉文字上下padding
        rootView.addView(mHptvTitle);

        // 底部选择按钮layout
        btnLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(btnLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);// 设置重心显示

        // 确定按钮
        mTvBt = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 32, R.color.color_FF6600);
        mTvBt.setGravity(Gravity.CENTER);
        // Concatenating an empty string always yields a String. A null label therefore shows the
        // word null rather than throwing.
        mTvBt.setText(mBtText + "");
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the popup is still
                // showing.
                listener.onBtClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnLayout.addView(mTvBt);
        rootView.addView(btnLayout);
        // The finished card is handed to the base popup, which show later displays.
        setView(context, rootView);
    }

}
