/*
 * Supplies the option cells of an order filter list or grid. Each cell is one bold, centered text
 * whose text color and background follow the option's isSelected flag. Cells are reused through a
 * ViewHolder stored in the view's tag, so the title view is looked up only when a cell is first
 * inflated. The context given to the constructor is cast to Activity to reach its layout inflater.
 */
package com.velsabex.qichetong.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 筛选列表
 */

public class OrderShaiXuanListGvAdapter extends BaseAdapter {

    private Context mContext;
    private List<OnlyHaveTextBean> mList;

    public OrderShaiXuanListGvAdapter(Context context, List<OnlyHaveTextBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view is inflated only when the list has no recycled view to offer. The holder
        // travels with the view in its tag, so later binds skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            // The context must be an Activity, or this cast throws a ClassCastException on the
            // first inflate.
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_order_shaixuan_list, viewGroup, false);
            holder.mTvTitle = (TextView) view.findViewById(R.id.tv_item_order_shaixuan_title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Color and background are chosen on every bind from isSelected, so a recycled cell never
        // keeps the look of a previous option. Selected options use color FF4928 on background
        // ffe9e5, and unselected ones use 666666 on f7f7f7.
        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle,
                ViewGroup.LayoutParams.MATCH_PARENT, 66, new int[]{0, 0, 0, 0},
                null, 28, mList.get(i).isSelected() ? R.color.color_FF4928 : R.color.color_666666);
        holder.mTvTitle.setText(mList.get(i).getText());
        TextUtils.textBold(holder.mTvTitle);//字体设置加粗
        holder.mTvTitle.setBackgroundResource(mList.get(i).isSelected() ? R.drawable.tab_ffe9e5_all_31dp : R.drawable.tab_f7f7f7_all_31dp);
        holder.mTvTitle.setGravity(Gravity.CENTER);

        return view;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    private static class ViewHolder {

        TextView mTvTitle;
    }

}
