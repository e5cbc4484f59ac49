/*
 * Lists stores by name and puts a check mark on the one row whose position equals the stored
 * selection. select() changes that position and redraws the list. getView builds either the
 * empty-list placeholder or a store row, caches the looked-up child views in a ViewHolder on the
 * row's tag, and binds from the inherited data list. When the list has no data, the placeholder is
 * sized to the full display width and two thirds of its height.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;

import java.util.List;

/**
 * 门店列表：门店名称，选中的一行打勾
 */
public class ChooseStoreAdapter extends BaseListAdapter<Shops> {
    /**
     * -1 matches no row position, so no check mark shows until select is called; select(-1) clears
     * the mark again.
     */
    private int selectPosition = -1;

    public ChooseStoreAdapter(Context context, List<Shops> objects, Handler handler) {
        super(context, objects, handler);
    }

    /**
     * 记下选中的一行并刷新
     */
    public void select(int position) {
        selectPosition = position;
        // Without the refresh, rows already on screen would keep their old check state until they
        // were scrolled and rebound.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_choose_store, parent, false);
                holder.name = (TextView) convertView.findViewById(R.id.choose_store_item_name);
                holder.check = (ImageView) convertView.findViewById(R.id.choose_store_item_check);
            }
            convertView.setTag(holder);
        } else {
            // A recycled view carries the holder filled when it was inflated. ListView hands back
            // only views of the same view type, so the holder's fields fit the branch used below.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Example: on a 1080 x 1920 display the placeholder gets 1080 x 1280 pixels (1920 * 2
            // / 3, integer division).
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            Shops item = mDataList.get(position);
            holder.name.setText(item.getName());
            if (position == selectPosition) {
                holder.check.setVisibility(View.VISIBLE);
            } else {
                // Set to GONE explicitly because a recycled row may still show the mark from the
                // row it displayed before.
                holder.check.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static final class ViewHolder {
        TextView name;
        ImageView check;
        LinearLayout noDataRootLayout;
    }

    /**
     * Reads the system display metrics, so the size is that of the whole display, not of this
     * list's parent view.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }
}
