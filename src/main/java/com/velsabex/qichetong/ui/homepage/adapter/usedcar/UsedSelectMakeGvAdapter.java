/*
 * Grid adapter for choosing a make, where each cell shows an image and a title from a UsedCarBean.
 * It builds on BaseListAdapter and uses the mContext and mDataList it inherits. getView either
 * reuses the ViewHolder stored in a recycled cell's tag or inflates a new cell. It then resizes
 * both views, sets the title and loads the image URL.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UsedSelectMakeGvAdapter extends BaseListAdapter<UsedCarBean> {


    public UsedSelectMakeGvAdapter(Context context, List<UsedCarBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();

            // The context is cast to Activity to get its inflater, so the adapter must be
            // constructed with an Activity. Passing parent with attach set to false gives the cell
            // the grid's layout params without adding it to the grid.
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_used_select_make, parent, false);
            holder.mTvTitle = (TextView) view.findViewById(R.id.tv_item_select_title);


            holder.mIv = (ImageView) view.findViewById(R.id.iv_item_select_make);

            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mIv,60,60);
        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,0,0},null,28,R.color.color_000000);

        holder.mTvTitle.setText(mDataList.get(position).getTitle());

        ImageLoaderUtils.displayImage(mDataList.get(position).getImgUrl(),holder.mIv);


        return view;
    }

    class ViewHolder {

        ImageView mIv;
        TextView mTvTitle;
    }


    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight(){
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
