/*
 * Shows the stations available for an appointment, with one AppointmentCommunityBean per row
 * showing an image, a bold name, a wrapping address and the distance. Sizes, margins, text sizes
 * and colours are applied through ViewSizeUtil on every bind, so a recycled row is fully restyled
 * for its new item.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentCommunityBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class AppointmentStationAdapter extends BaseQuickAdapter<AppointmentCommunityBean> {

    public AppointmentStationAdapter(List<AppointmentCommunityBean> list) {
        super(R.layout.item_appointment_station, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentCommunityBean item) {
        LinearLayout linearLayout_bg = helper.getView(R.id.ll_item_appointment_station);
        // Only the first row gets a 28 top margin. All rows have 20 side margins and a 12 bottom
        // margin, so later rows sit 12 apart.
        ViewSizeUtil.configViewInLinearLayout(linearLayout_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, helper.getLayoutPosition() == 0 ?
                28 : 0, 20, 12}, new int[]{30, 0, 30, 0});

        ImageView ivPic = helper.getView(R.id.iv_item_appointment_station);
        ViewSizeUtil.configViewInLinearLayout(ivPic, 162, 162, new int[]{0, 30, 30, 30}, null);
        // Loaded with displayImage, which takes no corner value, after the URL passes through
        // MyStringUtil.checkUrl.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getcStationImg()), ivPic);


        TextView tvName = helper.getView(R.id.tv_item_appointment_station_name);
        ViewSizeUtil.configViewInLinearLayout(tvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 28, 0, 24}, null, 36, R.color.color_ff484848);
        tvName.setText(item.getName());
        TextUtils.textBold(tvName);

        TextView tvAddress = helper.getView(R.id.tv_item_appointment_station_address);
        ViewSizeUtil.configViewInLinearLayout(tvAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 32}, null, 24, R.color.color_ff484848);
        tvAddress.setText(item.getAddress());
        // Long addresses wrap instead of being held to one line.
        tvAddress.setSingleLine(false);


        TextView tvDistance = helper.getView(R.id.tv_item_appointment_station_distance);
        ViewSizeUtil.configViewInLinearLayout(tvDistance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 28}, null, 24, R.color.color_838181);
        // The distance is shown exactly as getDistance returns it, followed by the kilometre unit
        // 公里, with no rounding or formatting here.
        tvDistance.setText(item.getDistance() + "公里");
    }
}
