/*
 * Builds and shows a general popup with a caller-supplied title, wrapping content and button
 * label, where the button only closes it. The constructor stores the strings, configView inflates
 * popup_vip_title_content and applies them, and show displays the result.
 */
package com.velsabex.qichetong.ui.vip.view;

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
 * vip标题+内容+按钮弹框
 */

public class VipTitleContentPop extends NewBasePopupWindow {

    private Context mContext;
    private String mBtText;
    private String mTitle;
    private String mContent;

    /**
     * The parameters come in the order title, content, bttext, which differs from the order the
     * fields are declared. Constructing an instance also shows it.
     */
    public VipTitleContentPop(Context context, String title, String content, String bttext) {
        mContext = context;
        mTitle = title;
        mContent = content;
        mBtText = bttext;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_pop = layoutInflater.inflate(R.layout.popup_vip_title_content,
                null);

        LinearLayout ll_pop_vip_title_content_bg = view_pop.findViewById(R.id.ll_pop_vip_title_content_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_vip_title_content_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80,80,80,80},null);

        TextView tv_pop_vip_title_content_title = view_pop.findViewById(R.id.tv_pop_vip_title_content_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_title_content_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,48,30,40},null,40, R.color.color_ff484848);
        TextUtils.textBold(tv_pop_vip_title_content_title);
        tv_pop_vip_title_content_title.setText(mTitle);

        TextView tv_pop_vip_title_content_content = view_pop.findViewById(R.id.tv_pop_vip_title_content_content);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_title_content_content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,112},null,26, R.color.color_ff484848);
        tv_pop_vip_title_content_content.setText(mContent);
        // Turning single-line mode off lets long content wrap.
        tv_pop_vip_title_content_content.setSingleLine(false);

        TextView tv_pop_vip_title_content_bt = view_pop.findViewById(R.id.tv_pop_vip_title_content_bt);
        // The button fills the width minus 114 on each side and has a fixed height of 84.
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_title_content_bt, ViewGroup.LayoutParams.MATCH_PARENT, 84, new int[]{114,0,114,50},null,34, R.color.color_FFFFFF);
        tv_pop_vip_title_content_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_vip_title_content_bt);
        // The caller supplies this button label; neither of the other vip pops sets its button
        // text in code.
        tv_pop_vip_title_content_bt.setText(mBtText);

        tv_pop_vip_title_content_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then hands the click to Sensors Data auto-tracking.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        canOutsideTouchable = false;
        canRootViewTouchable = false;

        // setView runs after the touch flags are set and all children are configured, and show
        // follows in the constructor.
        setView(mContext, view_pop);
    }
}
