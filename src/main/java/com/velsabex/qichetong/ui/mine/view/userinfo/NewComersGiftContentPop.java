/*
 * Shows a popup with gift text supplied by the caller and a bold "我知道了" button. The constructor
 * stores the context and content, and configView inflates popup_new_comers_gift_content.
 * configView then sizes the views, fills in the text and wires the button, and show() displays the
 * result.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 新人礼包内容弹窗
 */

public class NewComersGiftContentPop extends NewBasePopupWindow {


    private Context mContext;
    private String mContent;

    /**
     * mContent goes straight into a TextView, so null or empty text leaves the body blank while
     * the button still shows.
     */
    public NewComersGiftContentPop(Context mContext,String mContent) {
        this.mContext = mContext;
        this.mContent = mContent;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.popup_new_comers_gift_content, null);
        LinearLayout llContent = view.findViewById(R.id.ll_pop_new_comers_gift_content_bg);
        ViewSizeUtil.configViewInLinearLayout(llContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{100, 80, 100, 80},null);
        TextView tvContent = view.findViewById(R.id.tv_pop_new_comers_gift_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 36, 24, 56},null, 26,R.color.color_000000);
        // Multi-line mode lets a long gift description wrap within the 24-unit side margins.
        tvContent.setSingleLine(false);
        tvContent.setText(mContent);
        TextView tvBt = view.findViewById(R.id.tv_pop_new_comers_gift_content_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{24, 0, 24, 24},null, 26,R.color.color_FF6600);
        tvBt.setGravity(Gravity.CENTER);
        tvBt.setText("我知道了");
        TextUtils.textBold(tvBt);
        // Tapping this button is the only place the popup is dismissed.
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // As in the car-deletion notice, both touch flags are cleared before setView hands the
        // view over.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, view);
    }
}
