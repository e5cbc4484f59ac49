/*
 * Shows a popup whose single button opens the approval screen through
 * MyToolsUtil.goToApproveActivity and then dismisses the popup. The constructor stores the
 * context, builds the view in configView and shows it at once. The card carries a click listener
 * that only records analytics, so taps on it stop at the card. The touch flags are left at the
 * base class defaults, unlike BargainBangKanPop, which clears them.
 */
package com.velsabex.qichetong.ui.marketing.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class CarRenZhengPop extends NewBasePopupWindow {
    private Context mContext;

    /**
     * The context is assigned first because configView needs it to get the LayoutInflater and to
     * start the approval screen.
     */
    public CarRenZhengPop(Context context) {
        this.mContext = context;

        configView();
        this.show();
    }


    private void configView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewTouXiang = inflater.inflate(R.layout.popup_car_renzheng, null);


        LinearLayout ll_pop_car_renzheng = viewTouXiang.findViewById(R.id.ll_pop_car_renzheng);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_car_renzheng, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 80, 60, 80}, null);

        LinearLayout ll_pop_car_renzheng_top = viewTouXiang.findViewById(R.id.ll_pop_car_renzheng_top);
        // Only width and height are set here: full width and a fixed 200 high for the top band
        // holding the icon and title.
        ViewSizeUtil.configViewInLinearLayout(ll_pop_car_renzheng_top, ViewGroup.LayoutParams.MATCH_PARENT, 200);


        ImageView iv_pop_car_renzheng_top = viewTouXiang.findViewById(R.id.iv_pop_car_renzheng_top);
        ViewSizeUtil.configViewInLinearLayout(iv_pop_car_renzheng_top, 100, 100,
                new int[]{0, 0, 0, 20}, null);

        TextView tv_pop_car_renzheng_title = viewTouXiang.findViewById(R.id.tv_pop_car_renzheng_title);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_car_renzheng_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0}, null, 35, R.color.color_FFFFFF);
        TextUtils.textBold(tv_pop_car_renzheng_title);

        TextView tv_pop_car_renzheng_content = viewTouXiang.findViewById(R.id.tv_pop_car_renzheng_content);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_car_renzheng_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{60, 50, 60, 60}, null, 30, R.color.color_ff484848);
        TextUtils.textBold(tv_pop_car_renzheng_content);
        // Multi-line is enabled and the text centred, so longer prompt text wraps into a centred
        // paragraph.
        tv_pop_car_renzheng_content.setSingleLine(false);
        tv_pop_car_renzheng_content.setGravity(Gravity.CENTER);

        TextView tv_pop_car_renzheng_bt = viewTouXiang.findViewById(R.id.tv_pop_car_renzheng_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_pop_car_renzheng_bt, ViewGroup.LayoutParams.MATCH_PARENT, 70,
                new int[]{100, 0, 100, 40}, null, 30, R.color.color_FFFFFF);
        tv_pop_car_renzheng_bt.setGravity(Gravity.CENTER);
        TextUtils.textBold(tv_pop_car_renzheng_bt);
        tv_pop_car_renzheng_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts before dismiss, so the popup closes only after the approval
                // screen has been requested.
                MyToolsUtil.goToApproveActivity(mContext);

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Consume clicks on the card so they don't reach the popup's root view
        ll_pop_car_renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // setView runs last, so every view is sized and wired before the base popup takes the
        // layout and the constructor calls show.
        setView(mContext, viewTouXiang);
    }
}
