/*
 * Lists the services a shop offers for an appointment, with one AppointmentServiceBean per card
 * showing an image, title, duration, introduction link and check icon. The bean's isPanduan flag
 * alone decides the selected look: a grey background and orange check when true, and a white
 * background with an empty grey circle otherwise. The adapter never changes that flag. A tap on
 * the card or the check icon only reports the row's position to the listener, which decides the
 * new selection. Three private helpers map a status string to a label and colour resources.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentServiceBean;
import com.velsabex.qichetong.ui.community.view.WebPopupWindow;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentShopServiceAdapter extends BaseQuickAdapter<AppointmentServiceBean> {

    public AppointmentShopServiceAdapter(List<AppointmentServiceBean> list) {
        super(R.layout.item_appointment_shop_service, list);
    }
    /**
     * Read when a click happens rather than at bind time. When it is null, taps only reach the
     * analytics call.
     */
    private AppointmentShopServiceAdapter.OnAppointmentShopServiceItemClickListener mOnAppointmentShopServiceItemClickListener;

    @Override
    protected void convert(BaseViewHolder helper, AppointmentServiceBean item) {
        LinearLayout linearLayout_bg = helper.getView(R.id.ll_item_appointment_shop_service_bg);
        // Position 0 gets a 20 top margin and the others 0. Every card keeps a 20 bottom margin,
        // 30 side margins and 24 padding on each side.
        ViewSizeUtil.configViewInLinearLayout(linearLayout_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, helper.getLayoutPosition() == 0 ? 20 : 0, 30, 20}, new int[]{24, 24, 24, 24});
        // Background and check icon are both set on every bind from isPanduan, so a recycled card
        // always matches its current bean.
        linearLayout_bg.setBackgroundResource(item.isPanduan() ? R.drawable.tab_e5e5e5_10dp_all : R.drawable.tab_white_10dp_all);
        linearLayout_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentShopServiceItemClickListener != null) {
                    // The position is read at click time, so it reflects where the row sits when
                    // tapped rather than where it was bound.
                    mOnAppointmentShopServiceItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivPic = helper.getView(R.id.iv_item_appointment_shop_service_pic);
        ViewSizeUtil.configViewInLinearLayout(ivPic, 174, 174, new int[]{0, 0, 20, 0}, null);
        // The image URL goes through MyStringUtil.checkUrl before loading, with a corner value of
        // 20.
        ImageLoaderUtils.displayRoundImage(MyStringUtil.checkUrl(item.getGoodsImg()), ivPic, 20);

        TextView tvTitle = helper.getView(R.id.tv_item_appointment_shop_service_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 18}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(tvTitle);
        tvTitle.setText(item.getTitle());
        // Turning single-line mode off lets a long title wrap over several lines.
        tvTitle.setSingleLine(false);

        TextView tvTime = helper.getView(R.id.tv_item_appointment_shop_service_work_time);
        ViewSizeUtil.configViewInLinearLayout(tvTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 20, R.color.color_666666);
        tvTime.setText("项目时长:  " + item.getWorkHoursName());

        TextView tvExplain = helper.getView(R.id.tv_item_appointment_shop_service_explain);
        ViewSizeUtil.configViewInLinearLayout(tvExplain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 8}, null, 20, R.color.color_666666);
        tvExplain.setText("<<产品介绍>>");
        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebPopupWindow(mContext, item.getGoodsInfo());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView ivCheck = helper.getView(R.id.iv_item_appointment_shop_service_cb);
        ViewSizeUtil.configViewInLinearLayout(ivCheck, 40, 40, new int[]{20, 0, 0, 0}, null);
        ivCheck.setImageResource(item.isPanduan() ? R.drawable.icon_cb_duihao_orange : R.drawable.icon_cb_kong_oval_gray);
        // Same callback and position as the card click, so tapping either one reports the row
        // once.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAppointmentShopServiceItemClickListener != null) {
                    mOnAppointmentShopServiceItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Maps a status code to a bracketed label: "0" and "1" give 匹配中, "3" gives 匹配成功, "4" gives
     * 匹配失败, and any other code gives an empty string. Switching on a null String throws
     * NullPointerException.
     */
    private String getText(String wxpayStatus) {
        switch (wxpayStatus) {
            case "0":
            case "1":
                return "【匹配中】";
            case "3":
                return "【匹配成功】";
            case "4":
                return "【匹配失败】";
        }
        return "";
    }

    /**
     * Only "3" and "4" get their own colours. Every other code falls back to color_ff999999.
     */
    private int getColor(String wxpayStatus) {
        switch (wxpayStatus) {
            case "3":
                return R.color.color_FCBD1D;
            case "4":
                return R.color.color_CC312C;
        }
        return R.color.color_ff999999;
    }

    /**
     * Both "3" and "4" reach color_666666 through the fall-through cases, and all other codes use
     * color_ff999999.
     */
    private int getChangeColor(String wxpayStatus) {
        switch (wxpayStatus) {
            case "4":
            case "3":
                return R.color.color_666666;
        }
        return R.color.color_ff999999;
    }

    public interface OnAppointmentShopServiceItemClickListener {
        void onCheckedChanged(int pos);
    }

    public OnAppointmentShopServiceItemClickListener getListener() {
        return mOnAppointmentShopServiceItemClickListener;
    }

    public void setListener(OnAppointmentShopServiceItemClickListener mOnAppointmentShopServiceItemClickListener) {
        this.mOnAppointmentShopServiceItemClickListener = mOnAppointmentShopServiceItemClickListener;
    }
}
