/*
 * Shows each SelectViewBean as a rounded chip with its name and a close icon on the right. Tapping
 * a chip reports the chip's current position to the OnClickListener given at construction. The
 * adapter never removes the item itself, so the delete is up to the listener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.SelectViewBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class SelectCarAdapter extends BaseQuickAdapter<SelectViewBean> {

    /**
     * The listener may be null, and clicks then reach only the analytics call.
     */
    private OnClickListener listener;

    public SelectCarAdapter(List<SelectViewBean> data,OnClickListener listener) {
        super(R.layout.item_select_car, data);
        this.listener=listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, SelectViewBean item) {
        final HavePicTextView info_view = (HavePicTextView) holder.getView(R.id.info_view);
        info_view.setBackgroundResource(R.drawable.bg_color_fffef1ef_round_14dp);
        // Only the chip at layout position 0 gets 29 in the first margin slot, and all later chips
        // get 0 there.
        ViewSizeUtil.configViewInLinearLayout(info_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{holder.getLayoutPosition() == 0 ? 29 : 0, 29, 19, 31}, new int[]{21, 13, 19, 13});
        info_view.setMarginSize(12);
        info_view.setView(HavePicTextView.PicType.Right,13,13,19,R.color.color_fff24724);
        info_view.setImageResource(R.drawable.close_black);
        info_view.setText(""+item.getName());
        info_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.onDelListener(holder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface OnClickListener{
        void onDelListener(int position);
    }
}
