/*
 * Builds and immediately shows a popup for one member benefit: its name, the member level it is
 * exclusive to, a description, a close area and a bottom button. The constructor stores its four
 * strings in fields. configView then reads those fields while it inflates popup_vip_quanyi_details
 * and sizes each child through ViewSizeUtil. show is called last, so the fields must be assigned
 * before configView runs. The close area and the bottom button both dismiss the pop and then
 * report the click to Sensors Data.
 */
package com.velsabex.qichetong.ui.vip.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 会员权益明细pop
 */

public class VipQuanYiDetailsPop extends NewBasePopupWindow {

    /**
     * Kept so that configView can reach the layout inflater and pass the context on to setView.
     */
    private Context mContext;
    private String mCinterestsName;
    private String mLevelName;
    private String mContent;

    /**
     * Creating an instance is enough to display it, so callers never call show themselves. The
     * order of storing fields, building views and then showing must stay as it is.
     */
    public VipQuanYiDetailsPop(Context context, String cinterestsname,String levelname, String content) {
        mContext = context;
        mCinterestsName = cinterestsname;
        mLevelName = levelname;
        mContent = content;
        configView();
        show();
    }

    private void configView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root means the layout root's own params are not tied to any
        // parent; sizes are set through ViewSizeUtil below instead.
        View view_pop = layoutInflater.inflate(R.layout.popup_vip_quanyi_details,
                null);

        LinearLayout ll_pop_vip_quanyi_details_bg = view_pop.findViewById(R.id.ll_pop_vip_quanyi_details_bg);
        // The background gets a fixed height of 800 instead of WRAP_CONTENT, unlike every text
        // view in this pop.
        ViewSizeUtil.configViewInLinearLayout(ll_pop_vip_quanyi_details_bg, ViewGroup.LayoutParams.MATCH_PARENT, 800, new int[]{20, 80, 20, 40},null);

        TextView tv_pop_vip_quanyi_details_title = view_pop.findViewById(R.id.tv_pop_vip_quanyi_details_title);
        // The title text is not set in code; only its size, its colour and its centring inside its
        // RelativeLayout parent are applied.
        ViewSizeUtil.configViewInRelativeLayout(tv_pop_vip_quanyi_details_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,46,30,46}, null, 36, R.color.color_ff484848,new int[]{RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(tv_pop_vip_quanyi_details_title);

        LinearLayout ll_pop_vip_quanyi_details_delete = view_pop.findViewById(R.id.ll_pop_vip_quanyi_details_delete);
        // The click listener goes on the enclosing LinearLayout rather than on this 24 by 24 icon,
        // so the whole container is the close target.
        ViewSizeUtil.configViewInLinearLayout((ImageView) view_pop.findViewById(R.id.iv_pop_vip_quanyi_details_delete), 24, 24, new int[]{0,0,40,0},null);

        ll_pop_vip_quanyi_details_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop is dismissed first and the click is then passed to Sensors Data
                // auto-tracking; the bottom button repeats this pair.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_pop_vip_quanyi_details_cinterestsname = view_pop.findViewById(R.id.tv_pop_vip_quanyi_details_cinterestsname);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_quanyi_details_cinterestsname, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{56,0,16,0}, null, 32, R.color.color_ff484848);
        TextUtils.textBold(tv_pop_vip_quanyi_details_cinterestsname);
        tv_pop_vip_quanyi_details_cinterestsname.setText(mCinterestsName);

        TextView tv_pop_vip_quanyi_details_levelname = view_pop.findViewById(R.id.tv_pop_vip_quanyi_details_levelname);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_quanyi_details_levelname, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,56,0}, new int[]{10,3,10,3}, 22, R.color.color_FFFFFF);
        // The level name is joined with the suffix 专享, so a level name of "Gold" shows "Gold专享"
        // and a null level name shows "null专享".
        tv_pop_vip_quanyi_details_levelname.setText(mLevelName + "专享");

        TextView tv_pop_vip_quanyi_details_shuoming = view_pop.findViewById(R.id.tv_pop_vip_quanyi_details_shuoming);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_quanyi_details_shuoming, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{56,46,56,12},null,30, R.color.color_ff484848);
        // This label's text is not set in code; only its size, its colour and its bold style are
        // applied.
        TextUtils.textBold(tv_pop_vip_quanyi_details_shuoming);

        TextView tv_pop_vip_quanyi_details_content = view_pop.findViewById(R.id.tv_pop_vip_quanyi_details_content);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_quanyi_details_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{56,0,56,30},null,28, R.color.color_ff484848);
        tv_pop_vip_quanyi_details_content.setText(mContent);
        // Turning single-line mode off lets a long description wrap over several lines.
        tv_pop_vip_quanyi_details_content.setSingleLine(false);

        TextView tv_pop_vip_vip_quanyi_details_bt = view_pop.findViewById(R.id.tv_pop_vip_vip_quanyi_details_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_vip_vip_quanyi_details_bt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{44,0,44,30},null,36, R.color.color_FFFFFF);
        tv_pop_vip_vip_quanyi_details_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_vip_vip_quanyi_details_bt);

        tv_pop_vip_vip_quanyi_details_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Both inherited flags are set to false before setView, in the same order as the other vip
        // pops.
        canOutsideTouchable = false;
        canRootViewTouchable = false;

        // setView runs only after every child is configured, and the constructor calls show only
        // once this method returns.
        setView(mContext, view_pop);
    }
}
