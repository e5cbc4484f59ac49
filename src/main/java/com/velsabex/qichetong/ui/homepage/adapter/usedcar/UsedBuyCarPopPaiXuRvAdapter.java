/*
 * Draws the options of the sort popup as text rows, one per UsedCarBean. The row at layout
 * position 0 gets a larger top margin. The bean flagged by isPaixuType, the current choice, is
 * coloured red and the rest dark grey. Texts and colours are set on every bind so that recycled
 * rows reflect their new bean.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class UsedBuyCarPopPaiXuRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    public Context mContext;

    public UsedBuyCarPopPaiXuRvAdapter(Context context, List<UsedCarBean> data) {
        super(R.layout.item_pop_buy_car_paixu_rv, data);
        mList = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        TextView tv_pop_buy_car_paixu_title = helper.getView(R.id.tv_pop_buy_car_paixu_title);
        // getLayoutPosition is compared with the list size, so the position must index the list
        // directly. With five options, position 0 gets a top margin of 60, and positions 1 to 4
        // get 0.
        if(helper.getLayoutPosition() == 0){
            ScreenSizeUtil.configView(tv_pop_buy_car_paixu_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40,60,40,40}, null, 28, R.color.color_ff333333);
        }else if(helper.getLayoutPosition() == mList.size() - 1){
            ScreenSizeUtil.configView(tv_pop_buy_car_paixu_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40,0,40,40}, null, 28, R.color.color_ff333333);
        }else{
            ScreenSizeUtil.configView(tv_pop_buy_car_paixu_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{40,0,40,40}, null, 28, R.color.color_ff333333);
        }

        // Colour is set in both branches so a recycled row drops the red of a previously selected
        // option.
        if(item.isPaixuType()){
            tv_pop_buy_car_paixu_title.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
        }else{
            tv_pop_buy_car_paixu_title.setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
        }
        tv_pop_buy_car_paixu_title.setText(item.getTitle());
    }
}
