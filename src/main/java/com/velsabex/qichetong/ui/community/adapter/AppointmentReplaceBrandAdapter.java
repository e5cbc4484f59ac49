/*
 * Binds the brand choices of a replacement accessory category; each row shows a rounded brand
 * image, a bold name, a remark, the cost price, a 查看详情 button and a check icon. Selection state
 * lives in each item's isSelect flag. The adapter only draws that flag and reports taps to one
 * listener, so a new check state appears only once the list is bound again. Taps on the check icon
 * and on the whole row both go to onCheckedChanged, while the details button goes to onSeeClick.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.AppointmentReplaceBrandBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Description:更换配件品牌适配器
 */

public class AppointmentReplaceBrandAdapter extends BaseQuickAdapter<AppointmentReplaceBrandBean.EntryListBean> {
    /**
     * Single optional receiver for all taps; when it is null, taps are only passed to the
     * analytics tracker.
     */
    private OnAppointmentReplaceBrandItemClickListener mOnAppointmentReplaceBrandItemClickListener;

    public AppointmentReplaceBrandAdapter(List<AppointmentReplaceBrandBean.EntryListBean> data) {
        super(R.layout.item_appointment_replace_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentReplaceBrandBean.EntryListBean item) {
        LinearLayout mLlBg = (LinearLayout) helper.getView(R.id.ll_item_appointment_replace_brand_bg);
        // The second value of the first array is 24 only for the row at position 0 and 0 for all
        // others, so the first row is laid out apart from the rest.
        ViewSizeUtil.configViewInLinearLayout(mLlBg,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{20,  helper.getLayoutPosition()==0?24:0,20,20},new int[]{22,0,0,20});
        ImageView mIvPic = (ImageView) helper.getView(R.id.iv_item_appointment_replace_brand_pic);
        ViewSizeUtil.configViewInLinearLayout(mIvPic,180,180,new int[]{0,20,20,0},null);
        ImageLoaderUtils.displayRoundImage(MyStringUtil.checkUrl(item.getcImg()),mIvPic,20);
        TextView mTvName = (TextView) helper.getView(R.id.tv_item_appointment_replace_brand_name);
        ViewSizeUtil.configViewInLinearLayout(mTvName,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,24,10,8},null,30,R.color.color_000000);
        TextUtils.textBold(mTvName);
        mTvName.setText(item.getcProductBrandName());

        TextView mTvDes = (TextView) helper.getView(R.id.tv_item_appointment_replace_brand_des);
        ViewSizeUtil.configViewInLinearLayout(mTvDes,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,4},null,20,R.color.color_666666);
        mTvDes.setText(item.getcRemark());

        TextView mTvPrice = (TextView) helper.getView(R.id.tv_item_appointment_replace_brand_price);
        ViewSizeUtil.configViewInLinearLayout(mTvPrice,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,4},null,24,R.color.color_FD6436);
        TextUtils.textBold(mTvPrice);
        // The cost price is shown as returned, after a yen sign and a space, with no formatting.
        mTvPrice.setText("¥ "+item.getCostPrice());

        HavePicTextView mHptvSee = (HavePicTextView) helper.getView(R.id.hptv_item_appointment_replace_brand_bt);
        ViewSizeUtil.configViewInLinearLayout(mHptvSee,LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,10},null);
        mHptvSee.setMarginSize(8);
        mHptvSee.setView(HavePicTextView.PicType.Left, 24, 24, 20, R.color.color_FD6436);
        mHptvSee.setImageResource(R.drawable.icon_orange_see);
        mHptvSee.setText("查看详情");
        // A new listener is set on each bind, so the views of a recycled row report through the
        // current adapter field.
        mHptvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAppointmentReplaceBrandItemClickListener!=null){
                    // getLayoutPosition is read when the tap happens, not when the row was bound,
                    // so the reported index follows the row even after items above it move.
                    mOnAppointmentReplaceBrandItemClickListener.onSeeClick(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView mIvCheck = (ImageView) helper.getView(R.id.iv_item_appointment_replace_brand_cb);
        ViewSizeUtil.configViewInLinearLayout(mIvCheck,40,40,
                new int[]{0,0,0,0},null);
        // Orange tick when the item is selected, grey tick otherwise; the image changes only when
        // the row is bound again.
        mIvCheck.setImageResource(item.isSelect()? R.drawable.icon_cb_duihao_orange_yexing:R.drawable.icon_cb_duihao_gray_yexing);
        mIvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAppointmentReplaceBrandItemClickListener!=null){
                    mOnAppointmentReplaceBrandItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A tap anywhere on the row reports the same event as a tap on the check icon.
        mLlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnAppointmentReplaceBrandItemClickListener!=null){
                    mOnAppointmentReplaceBrandItemClickListener.onCheckedChanged(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public OnAppointmentReplaceBrandItemClickListener getListener() {
        return mOnAppointmentReplaceBrandItemClickListener;
    }

    /**
     * Replaces any listener set before; null turns the callbacks off.
     */
    public void setListener(OnAppointmentReplaceBrandItemClickListener onAppointmentReplaceBrandItemClickListener) {
        mOnAppointmentReplaceBrandItemClickListener = onAppointmentReplaceBrandItemClickListener;
    }

    /**
     * Callbacks receive adapter positions: onSeeClick for the details button, onCheckedChanged for
     * the check icon or the row background.
     */
    public interface OnAppointmentReplaceBrandItemClickListener{
        void onSeeClick(int position);
        void onCheckedChanged(int position);
    }
}
