/*
 * Draws the price-range options of a popup, one text row per UsedCarBean. The selected option
 * (isPaixuType) shows red text. Margins depend on layout position, and text, colour and margins
 * are set again on every bind.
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

public class UsedBuyCarPopPriceRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    public Context mContext;

    public UsedBuyCarPopPriceRvAdapter( Context context, List<UsedCarBean> data) {
        super(R.layout.item_pop_buy_car_price_rv, data);
        mList = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        TextView tv_pop_buy_car_price_title = helper.getView(R.id.tv_pop_buy_car_price_title);
        // Positions 0, 1 and 2 get a top margin of 60, and every later position gets 0. With seven
        // options, positions 0 to 2 use {0,60,0,45} and positions 3 to 6 use {0,0,0,45}. All
        // positions keep a bottom margin of 45.
        if(helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 2){
            ScreenSizeUtil.configView(tv_pop_buy_car_price_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0,60,0,45}, null, 28, R.color.color_ff333333);
        }else{
            ScreenSizeUtil.configView(tv_pop_buy_car_price_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{0,0,0,45}, null, 28, R.color.color_ff333333);
        }

        // Both branches set the colour so a recycled row never keeps a red highlight it does not
        // own.
        if(item.isPaixuType()){
            tv_pop_buy_car_price_title.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
        }else{
            tv_pop_buy_car_price_title.setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
        }
        tv_pop_buy_car_price_title.setText(item.getTitle());
    }
}
