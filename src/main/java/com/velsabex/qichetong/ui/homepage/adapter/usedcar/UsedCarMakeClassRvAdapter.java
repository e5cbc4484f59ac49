/*
 * Binds each UsedCarBean into an item_used_car_make_class_rv row. convert looks up the icon,
 * title, price and type views and applies fixed sizes, margins, paddings, text sizes and colors
 * through ScreenSizeUtil. It then centers the price and type labels and writes the bean's title
 * and price. The constructor keeps the data list and the listener the caller hands in.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class UsedCarMakeClassRvAdapter extends BaseQuickAdapter<UsedCarBean> {


    private OnUsedCarMakeClassListener mOnUsedCarMakeClassListener;
    /**
     * Public reference to the same list object given to the constructor, so outside code can reach
     * the items by position.
     */
    public List<UsedCarBean> mList;

    public UsedCarMakeClassRvAdapter(List<UsedCarBean> data, OnUsedCarMakeClassListener onUsedCarMakeClassListener) {
        super(R.layout.item_used_car_make_class_rv, data);
        mOnUsedCarMakeClassListener = onUsedCarMakeClassListener;
        mList = data;
    }

    /**
     * BaseQuickAdapter calls this on each bind with the holder and the item at that position.
     */
    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        ImageView iv = helper.getView(R.id.iv_item_make_class);
        TextView tvTitle = helper.getView(R.id.tv_item_make_class_title);
        TextView tvPrice = helper.getView(R.id.tv_item_make_class_prive);
        TextView tvType = helper.getView(R.id.tv_item_make_class_type);

        // Sizing is reapplied on every bind, so a recycled holder always ends up with these
        // values.
        ScreenSizeUtil.configView(iv,mContext,62,62,new int[]{0,28,0,15},null);
        ScreenSizeUtil.configView(tvTitle,mContext,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,null,30,R.color.color_000000);
        ScreenSizeUtil.configView(tvPrice,mContext,140,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,26,0,0},new int[]{0,10,0,10},22,R.color.color_000000);
        ScreenSizeUtil.configView(tvType,mContext,140,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,24,0,24},new int[]{0,10,0,10},22,R.color.color_000000);

        // Gravity is also set in code on each bind, so a recycled row keeps its price and type
        // text centered.
        tvPrice.setGravity(Gravity.CENTER);
        tvType.setGravity(Gravity.CENTER);

        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
    }

    /**
     * Callbacks that identify the row by its adapter position.
     */
    public interface OnUsedCarMakeClassListener {
        void onCardClick(int position);
        void onEditClick(int position);
    }
}
