/*
 * Binds each VipLiBaoBean of the member-centre gift-pack list to an item_vip_libao row: an image
 * slot, a bold name, a description, a validity date and a claim button. The button's state comes
 * from two string flags on the bean, isReceived and canGet. Taps are forwarded to the
 * OnVipLiBaoClickListener with the row's position and then tracked with
 * SensorsDataAutoTrackHelper. The ImageView is only sized here, and this code sets no image on it.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipLiBaoBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 会员中心 礼包列表
 */

public class VipLiBaoAdapter extends BaseQuickAdapter<VipLiBaoBean> {
    private OnVipLiBaoClickListener mOnVipLiBaoClickListener;

    public VipLiBaoAdapter(List<VipLiBaoBean> data, OnVipLiBaoClickListener onVipLiBaoClickListener) {
        super(R.layout.item_vip_libao, data);
        this.mOnVipLiBaoClickListener = onVipLiBaoClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VipLiBaoBean data) {
        LinearLayout llBg = holder.getView(R.id.ll_item_vip_libao_bg);
        // As in the task list, the row at position 0 gets 0 in the second entry of the first
        // array, and every later row gets 8.
        ViewSizeUtil.configViewInLinearLayout(llBg, MATCH_PARENT, WRAP_CONTENT, new int[]{0, holder.getLayoutPosition() == 0 ? 0 : 8, 0, 0}, new int[]{34, 38, 34, 38});


        ImageView ivImage = holder.getView(R.id.iv_item_vip_libao);
        ViewSizeUtil.configViewInLinearLayout(ivImage, 88, 90, new int[]{0, 0, 40, 0}, null);

        TextView tvTitle = holder.getView(R.id.tv_item_vip_libao_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 0, 0, 2}, null, 28, R.color.color_ff484848);
        tvTitle.setText(data.getActiveName());
        TextUtils.textBold(tvTitle);
        tvTitle.setSingleLine(false);

        TextView tvContent = holder.getView(R.id.tv_item_vip_libao_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 22, R.color.color_828CA0);
        tvContent.setText(data.getActiveDesc());
        tvContent.setSingleLine(false);

        TextView tvDate = holder.getView(R.id.tv_item_vip_libao_date);
        ViewSizeUtil.configViewInLinearLayout(tvDate, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 2, 0, 0}, null, 22, R.color.color_828CA0);
        tvDate.setText(data.getValidDate());
        tvDate.setSingleLine(false);

        TextView tvBt = holder.getView(R.id.tv_item_vip_libao_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, 128, 56, new int[]{10, 10, 0, 10}, null, 24, R.color.color_FFFFFF);
        tvBt.setGravity(Gravity.CENTER);
        // equals is called on getIsReceived() and getCanGet(), so each must be non-null when it is
        // reached. "1" always shows the gray "已领取" state, whatever canGet holds.
        if (data.getIsReceived().equals("1")) {//领取状态　1已领取
            tvBt.setBackgroundResource(R.drawable.tab_a8acb5_all_20dp);
            tvBt.setText("已领取");
        } else if (data.getIsReceived().equals("0")) {//0没领取
            tvBt.setText("领取");
            if (data.getCanGet().equals("1")){//可领取status　0不能 1能
                tvBt.setBackgroundResource(R.drawable.tab_fffd5f52_all_jianbian_20dp);
            }else if (data.getCanGet().equals("0")){
                tvBt.setBackgroundResource(R.drawable.tab_a8acb5_all_20dp);
            }

        }
        // The button is clickable in every state, so what a tap on a claimed or not-yet-claimable
        // pack does is up to the listener.
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVipLiBaoClickListener != null) {
                    // The position is read at tap time, so it stays correct after the list
                    // changes.
                    mOnVipLiBaoClickListener.onBtnClick(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnVipLiBaoClickListener {
        void onBtnClick(int position);
    }

}
