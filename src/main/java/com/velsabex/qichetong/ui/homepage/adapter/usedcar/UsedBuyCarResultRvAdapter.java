/*
 * Shows the chosen filter conditions as chips, one per UsedCarBean. Each chip has a title and a
 * delete area. Tapping the delete area calls the OnUsedCarMakeClassListener passed to the
 * constructor with the chip's current layout position, so the caller decides what to remove and
 * refresh. Only the last chip gets a right margin, so the row ends with spacing after its final
 * chip. Margins are set on every bind.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class UsedBuyCarResultRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    /**
     * The listener must not be null, because the click handler calls it without checking.
     */
    public UsedBuyCarResultRvAdapter(List<UsedCarBean> data, OnUsedCarMakeClassListener onUsedCarMakeClassListener) {
        super(R.layout.item_used_buy_car_result_rv, data);
        mOnUsedCarMakeClassListener = onUsedCarMakeClassListener;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UsedCarBean item) {
        LinearLayout ll_item_buy_car_result = baseViewHolder.getView(R.id.ll_item_buy_car_result);
        TextView tv_item_buy_car_result_title = baseViewHolder.getView(R.id.tv_item_buy_car_result_title);
        ImageView iv_item_buy_car_result_delete = baseViewHolder.getView(R.id.iv_item_buy_car_result_delete);
        LinearLayout ll_item_buy_car_result_delete = baseViewHolder.getView(R.id.ll_item_buy_car_result_delete);
        // The last chip (position size − 1) gets 30 on its right and the others get 0. With three
        // chips, positions 0 and 1 use {30,10,0,10}, and position 2 uses {30,10,30,10}.
        if(baseViewHolder.getLayoutPosition() == mList.size() - 1){
            ScreenSizeUtil.configView(ll_item_buy_car_result, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30,10,30,10}, null);
        }else{
            ScreenSizeUtil.configView(ll_item_buy_car_result, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{30,10,0,10}, null);
        }
        ScreenSizeUtil.configView(tv_item_buy_car_result_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15,10,10,10}, null, 24, R.color.color4);

        // The delete icon is 22 by 22 with 10 on each side.
        ScreenSizeUtil.configView(iv_item_buy_car_result_delete, mContext, 22, 22,
                new int[]{10,10,10,10}, null);
        ScreenSizeUtil.configView(ll_item_buy_car_result_delete, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,10,15,10}, null);

        tv_item_buy_car_result_title.setText(item.getTitle());
        // A new listener replaces any earlier one each time the view is bound, so a recycled view
        // never reports the position of the chip it showed before.
        ll_item_buy_car_result_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it stays correct
                // if items moved since the last bind.
                mOnUsedCarMakeClassListener.onDeleteClick(baseViewHolder.getLayoutPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * The callback receives the adapter position of the chip whose delete area was tapped, and the
     * caller is expected to change the data.
     */
    public interface OnUsedCarMakeClassListener{
        void onDeleteClick(int position);
    }
    private OnUsedCarMakeClassListener mOnUsedCarMakeClassListener;
}
