/*
 * Feeds an AdapterView from a list of MineMenuBtnBean, with each cell showing an icon, a name in
 * the bean's own text color and an optional red dot. getView inflates item_mine_menu_gv only when
 * no recycled view is passed in, and keeps its three child views in a ViewHolder stored as the
 * view's tag. Recycled cells reuse that holder, and every call re-sizes and re-fills them.
 */
package com.velsabex.qichetong.ui.mine.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.main.MineMenuBtnBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的菜单列表Adapter
 */
public class MineMenuGvAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because getView casts it to reach the Activity's layout inflater; any
     * other Context throws ClassCastException there.
     */
    private Context mContext;
    /**
     * Holds the caller's list by reference, so changes to that list appear after the adapter is
     * told its data changed.
     */
    private List<MineMenuBtnBean> mList;

    public MineMenuGvAdapter(Context context, List<MineMenuBtnBean> list) {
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
        // The position doubles as the id, so an item's id shifts whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no view can be reused, so a new one is inflated and its holder
        // is attached as the tag. Otherwise the tag set in this branch is read back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_mine_menu_gv, parent, false);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_item_me_menu_pic);
            holder.mTvName = (TextView) convertView.findViewById(R.id.tv_item_me_menu_text);
            holder.mTvRed = (TextView) convertView.findViewById(R.id.tv_item_me_menu_red);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 配置图标尺寸
        ViewSizeUtil.configViewInLinearLayout(
                holder.mImageView,
                72, 72,
                new int[]{0, 0, 0, 10}, null);
        holder.mImageView.setImageResource(mList.get(position).getImageSrc());
        // 配置名称View
        ViewSizeUtil.configViewInLinearLayout(
                holder.mTvName,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                24, mList.get(position).getTextColor());
        holder.mTvName.setText(mList.get(position).getName());

        // 配置红点
        ViewSizeUtil.configViewInLinearLayout(
                holder.mTvRed,
                13, 13,
                new int[]{45, 10, 15, 0}, null, 24, R.color.color_FFFFFF);
        // Visibility is set in both branches because a recycled cell may still show the previous
        // item's dot state.
        if (mList.get(position).isShowRed()) {
            holder.mTvRed.setVisibility(View.VISIBLE);
        } else {
            holder.mTvRed.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Being static, it keeps no reference to the adapter; its fields are filled once, when the
     * cell is inflated.
     */
    private static class ViewHolder {
        ImageView mImageView;
        TextView mTvName;
        TextView mTvRed;
    }
}
