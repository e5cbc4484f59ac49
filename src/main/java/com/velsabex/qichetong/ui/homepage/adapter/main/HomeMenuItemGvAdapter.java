/*
 * Binds a list of menu button items to a grid of icon-and-label cells. Each cell is inflated once
 * and then reused through a holder stored in its tag. getView looks up the item by position, loads
 * its image from the URL after passing it through MyStringUtil.checkUrl, and sets the name. Sizing
 * is reapplied on every bind, so recycled cells get the same layout as fresh ones. The context
 * given to the constructor must be an Activity, because inflation casts it to reach its layout
 * inflater.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 类描述：主页中更多里面按钮gridview的适配器
 */
public class HomeMenuItemGvAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * The list is kept by reference and never copied. getCount and getItem read it directly, so it
     * must be non-null, and changes made to it appear once the grid refreshes.
     */
    private List<HomeMeunBtnBean> mList;

    public HomeMenuItemGvAdapter(Context context, List<HomeMeunBtnBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position) ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_home_menu_gv, parent, false);
            holder.mImageView = convertView.findViewById(R.id.iv_item_home_menu);
            holder.mTvName = convertView.findViewById(R.id.tv_item_home_menu_name);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder from the first inflate, so the
            // findViewById lookups are skipped here.
            holder = (ViewHolder) convertView.getTag();
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, 96, 96,
                new int[]{0, 0, 0, 6}, null);
        String imgUrl = MyStringUtil.checkUrl(mList.get(position).getImgUrl());
        ImageLoaderUtils.displayImage(imgUrl, holder.mImageView);

        ViewSizeUtil.configViewInLinearLayout(holder.mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_ff333333);
        holder.mTvName.setText(mList.get(position).getName());

        return convertView;
    }

    private static class ViewHolder {
        ImageView mImageView;
        TextView mTvName;
    }
}
