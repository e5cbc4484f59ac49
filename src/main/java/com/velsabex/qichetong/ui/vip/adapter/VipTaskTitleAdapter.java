/*
 * Binds a row of task category titles that act like tabs. The selected title shows dark text with
 * a thin colored bar under it, and the others show grey text with the bar hidden. Taps pass the
 * row's layout position to a listener given at construction, which may be null, and are then
 * tracked by the analytics helper.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipTaskTitleBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class VipTaskTitleAdapter extends BaseQuickAdapter<VipTaskTitleBean> {

    private OnVipTaskTitleClickListener mOnVipTaskTitleClickListener;

    public VipTaskTitleAdapter(List<VipTaskTitleBean> data, OnVipTaskTitleClickListener onVipTaskTitleClickListener) {
        super(R.layout.item_vip_task_title, data);
        mOnVipTaskTitleClickListener = onVipTaskTitleClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VipTaskTitleBean item) {
        HavePicTextView hptvTitle = helper.getView(R.id.hptv_item_vip_task_title);
        ViewSizeUtil.configViewInLinearLayout(hptvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 60, 0}, null);
        hptvTitle.setMarginSize(5);
        // PicType.Bottom puts the image under the text. A match-parent width and a fixed height of
        // 5, filled with a plain color on the next line, turn the image into an underline.
        hptvTitle.setView(HavePicTextView.PicType.Bottom, ViewGroup.LayoutParams.MATCH_PARENT, 5, 28, R.color.color_AAAAAA);
        hptvTitle.setImageResource(R.color.color_FD5F52);
        hptvTitle.setText(item.getTitle());
        // isType() marks the selected title; both branches set color and visibility so recycled
        // rows never keep the previous state.
        if (item.isType()){
            hptvTitle.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_ff484848));
            hptvTitle.getImageView().setVisibility(View.VISIBLE);
        }else {
            hptvTitle.getTextView().setTextColor(mContext.getResources().getColor(R.color.color_AAAAAA));
            // INVISIBLE rather than GONE keeps the bar's space, so titles do not shift in height
            // when the selection changes.
            hptvTitle.getImageView().setVisibility(View.INVISIBLE);
        }
        TextUtils.textBold(hptvTitle.getTextView());
        hptvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVipTaskTitleClickListener != null){
                    mOnVipTaskTitleClickListener.onBtnClick(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    public interface OnVipTaskTitleClickListener{
        void onBtnClick(int position);
    }
}
