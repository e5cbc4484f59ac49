/*
 * Builds and shows a task reward popup with a title, two icon-and-text rows for the points and
 * growth value earned, and one button that closes it. The constructor saves its three strings.
 * configView inflates popup_vip_task and fills the title and both rows from those fields, and then
 * show displays the result.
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
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 任务弹框pop
 */

public class VipTaskPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    private String mLiChengBi;
    private String mChengZhangZhi;

    /**
     * Construction both builds and shows the pop, so configView must run only after all three
     * fields are assigned.
     */
    public VipTaskPop(Context context, String name, String libi, String zhi) {
        mContext = context;
        mTitle = name;
        mLiChengBi = libi;
        mChengZhangZhi = zhi;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_pop = layoutInflater.inflate(R.layout.popup_vip_task,
                null);

        LinearLayout ll_pop_vip_task_bg = view_pop.findViewById(R.id.ll_pop_vip_task_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_vip_task_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80,80,80,80},null);

        TextView tv_task_title = view_pop.findViewById(R.id.tv_vip_task_title);
        ViewSizeUtil.configViewInLinearLayout(tv_task_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,50,30,60}, null, 36, R.color.color_ff484848);
        TextUtils.textBold(tv_task_title);
        tv_task_title.setText(mTitle);

        HavePicTextView hptv_vip_task_lichengbi = view_pop.findViewById(R.id.hptv_vip_task_lichengbi);
        ViewSizeUtil.configViewInLinearLayout(hptv_vip_task_lichengbi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,12},null);
        // Each HavePicTextView gets a spacing of 10, then a left-placed 40 by 40 icon with size-28
        // text, before its image and text are set.
        hptv_vip_task_lichengbi.setMarginSize(10);
        hptv_vip_task_lichengbi.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_ff484848);
        hptv_vip_task_lichengbi.setImageResource(R.drawable.icon_task_lichengbi_red);
        // The amount is appended to the label as given: a libi of "5" shows 积分+5, and a null libi
        // shows 积分+null.
        hptv_vip_task_lichengbi.setText("积分+"+ mLiChengBi);

        HavePicTextView hptv_vip_task_chengzhangzhi = view_pop.findViewById(R.id.hptv_vip_task_chengzhangzhi);
        ViewSizeUtil.configViewInLinearLayout(hptv_vip_task_chengzhangzhi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,0,30,0},null);
        hptv_vip_task_chengzhangzhi.setMarginSize(10);
        hptv_vip_task_chengzhangzhi.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_ff484848);
        hptv_vip_task_chengzhangzhi.setImageResource(R.drawable.icon_green_chengzhangzhi);
        // Same pattern as the points row, so a zhi of "3" shows 成长值+3.
        hptv_vip_task_chengzhangzhi.setText("成长值+"+ mChengZhangZhi);

        TextView tv_vip_task_bt = view_pop.findViewById(R.id.tv_vip_task_bt);
        // The button has a fixed size of 364 by 90, and its text is not set in code.
        ViewSizeUtil.configViewInLinearLayout(tv_vip_task_bt, 364, 90, new int[]{10,50,10,26}, null, 34, R.color.color_FFFFFF);
        tv_vip_task_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_vip_task_bt);
        tv_vip_task_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop is dismissed first, and the click is then reported to Sensors Data.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        canOutsideTouchable = false;
        canRootViewTouchable = false;

        // Called last, after the flags above are set and every child is configured.
        setView(mContext, view_pop);
    }
}
