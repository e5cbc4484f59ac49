/*
 * Binds the service list of an appointment screen: each card shows the title (optionally followed
 * by a coloured match-state tag), the validity period, brand names when present, a service label
 * and a check icon. The style fixed at construction decides the whole look and behaviour. Style 1
 * draws white cards with orange check icons and reports card taps to the listener. Any other style
 * draws grey cards with a black empty icon and ignores taps apart from tracking. Check state comes
 * from each item's isPanduan flag, which the adapter only reads.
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
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:预约服务适配器
 */

public class AppointmentServiceAdapter extends BaseQuickAdapter<AppointmentServiceBean> {

    private OnAppointmentServiceItemClickListener mOnAppointmentServiceItemClickListener;
    /**
     * Read on every bind and click; it is never changed after the constructor.
     */
    private int mStyle;//1-可点击选择  其他-不可选(灰色)

    public AppointmentServiceAdapter(List<AppointmentServiceBean> data, int style, OnAppointmentServiceItemClickListener onAppointmentServiceItemClickListener) {
        super(R.layout.item_appointment_service, data);
        mStyle = style;
        mOnAppointmentServiceItemClickListener = onAppointmentServiceItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentServiceBean item) {
        LinearLayout mLlBg = helper.getView(R.id.ll_item_appointment_service_bg);
        ViewSizeUtil.configViewInLinearLayout(mLlBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{22,helper.getLayoutPosition()==0?20:0,22,20},new int[]{34,0,34,0});
        mLlBg.setBackgroundResource(mStyle ==1?R.drawable.tab_white_6dp:R.drawable.tab_99c3c3c3_all_6dp);


        TextView mTvTitle = helper.getView(R.id.tv_item_appointment_service_title);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,40,0,20},null,36,R.color.color_ff484848);
        TextUtils.textBold(mTvTitle);
        // getText maps the material state to a tag, or to an empty string for any other state, in
        // which case the title is shown alone.
        if(MyStringUtil.isEmpty(getText(item.getMeterialState()))){
            mTvTitle.setText(item.getTitle());
        }else{
            String title = item.getTitle() + " " +getText(item.getMeterialState());
            // For title "保养" and state "3", the string becomes "保养 【匹配成功】" of length 9; the value
            // 26 and the colour from getColor are each given with the span from 2 to 9, which
            // covers the space and the tag after the title.
            mTvTitle.setText(MyStringUtil.getDifferentSizeAndColorString(title, new int[]{26},new int[]{item.getTitle().length()},new int[]{title.length()},new int[]{getColor(item.getMeterialState())},new int[]{item.getTitle().length()},new int[]{title.length()}));
        }
        mTvTitle.setSingleLine(false);
        TextView mTvDate = helper.getView(R.id.tv_item_appointment_service_date);
        ViewSizeUtil.configViewInLinearLayout(mTvDate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,20},null,24,R.color.color_ff484848);
        mTvDate.setText("有效时间:  "+item.getStartTime()+" - "+item.getEndTime());
        mTvDate.setSingleLine(false);

        TextView mTvBrand = helper.getView(R.id.tv_item_appointment_service_brand);
        ViewSizeUtil.configViewInLinearLayout(mTvBrand, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,20},null,24,R.color.color_ff484848);

        // Both branches set visibility and text, so a recycled card never shows the brand line of
        // an earlier item.
        if (!MyStringUtil.isEmpty(item.getBrandNames())){
            mTvBrand.setVisibility(View.VISIBLE);
            mTvBrand.setText("品牌: "+item.getBrandNames());
        }else{
            mTvBrand.setVisibility(View.GONE);
            mTvBrand.setText("");
        }
        TextView mTvLabel = helper.getView(R.id.tv_item_appointment_service_label);
        ViewSizeUtil.configViewInLinearLayout(mTvLabel, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,40},new int[]{8,2,8,2},24,R.color.color_FFFFFF);
        mTvLabel.setBackgroundResource(mStyle ==1?R.drawable.tab_366af_jianbian_2dp:R.drawable.tab_aeaeae_2dp_all);
        // Types 1 to 3 pick a fixed label. Type 4 uses the item's smfw value: "1" shows
        // door-to-door service as supported, anything else as not supported. Other types set no
        // text.
        int serviceType = item.getType();
        switch (serviceType){
            case 1:
                mTvLabel.setText("支持上门服务");
                break;
            case 2:
                mTvLabel.setText("不支持上门服务");
                break;
            case 3:
                mTvLabel.setText("已过期");
                break;
            case 4:
                if(item.getSmfw().equals("1")){
                    mTvLabel.setText("支持上门服务");
                }else{
                    mTvLabel.setText("不支持上门服务");
                }
                break;
                default:
        }
        ImageView ivCheck = helper.getView(R.id.iv_item_appointment_service);
        ViewSizeUtil.configViewInLinearLayout(ivCheck,38,38,
                new int[]{22,0,0,0},null);
        // isPanduan only matters in style 1; other styles always show the empty black icon.
        if(mStyle ==1){
            if(item.isPanduan()){
                ivCheck.setImageResource(R.drawable.icon_cb_orange_new);
            }else{
                ivCheck.setImageResource(R.drawable.icon_cb_kong_oval_orange);
            }
        }else{
            ivCheck.setImageResource(R.drawable.icon_cb_kong_oval_black);
        }
        mLlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so the position reported matches the
                // card's current place in the list.
                if(mStyle ==1){
                    if(mOnAppointmentServiceItemClickListener!=null){
                        mOnAppointmentServiceItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * States "0" and "1" share the matching tag; "2" and unknown states give no tag.
     */
    private String getText(String state) {
        switch (state) {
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
     * Only states "3" and "4" get a colour of their own; every other state, including "0" and "1",
     * uses the grey colour.
     */
    private int getColor(String state) {
        switch (state) {
            case "3":
                return R.color.color_FCBD1D;
            case "4":
                return R.color.color_CC312C;
        }
        return R.color.color_ff999999;
    }

    private int getChangeColor(String state) {
        switch (state) {
            case "3":
            case "4":
                return R.color.color_666666;
        }
        return R.color.color_ff999999;
    }
    public interface  OnAppointmentServiceItemClickListener{
        void onCheckedChanged(int position);
    }
}
