/*
 * Shows mall goods as rows with picture, name, spec and price, and reports taps to the Handler
 * passed in. getView inflates either the no-data placeholder or a goods row, keeps the child views
 * in a ViewHolder on the row's tag, and fills them from the inherited data list. A tap on a goods
 * row sends a message with what = 1 and arg1 = the row position, so the receiving handler can look
 * up the item. The placeholder gets the full display width and two thirds of its height.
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
import com.velsabex.qichetong.model.CareFreeList;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 养车商城商品列表：图片、名称、规格、价格。点一行时发消息 what=1、arg1=行号给 handler
 */
public class KeepCarMallAdapter extends BaseListAdapter<CareFreeList> {

    public KeepCarMallAdapter(Context context, List<CareFreeList> objects, Handler handler) {
        super(context, objects, handler);
    }

    /**
     * position is final so the click listener created below can capture it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // 无数据时（类型0）用占位布局
            if (getItemViewType(position) == 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_keep_car_mall, parent, false);
                holder.img = (ImageView) convertView.findViewById(R.id.keep_car_mall_item_img);
                holder.name = (TextView) convertView.findViewById(R.id.keep_car_mall_item_name);
                holder.spec = (TextView) convertView.findViewById(R.id.keep_car_mall_item_spec);
                holder.price = (TextView) convertView.findViewById(R.id.keep_car_mall_item_price);
            }
            convertView.setTag(holder);
        } else {
            // Reuse depends on ListView returning views of the same type, so a goods row never
            // gets a holder from the placeholder branch.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Example: a 1920-pixel-high display gives a 1280-pixel placeholder (1920 * 2 / 3).
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            CareFreeList item = mDataList.get(position);
            holder.name.setText(item.getGoods_name());
            holder.spec.setText(item.getSpec_name());
            // Concatenates the yuan sign with the price as it is; a price of 99 shows as "¥99".
            holder.price.setText("¥" + item.getPrice());
            // The stored image path is appended to a fixed host prefix before loading, so
            // getGoods_img must return a relative path.
            ImageLoaderUtils.displayImage("http://oss.example/" + item.getGoods_img(), holder.img);
            // A new listener is set on every bind, which replaces the one from the row a recycled
            // view showed before, so a tap always reports the current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandler != null) {
                        // arg1 carries the row position and arg2 is always 0. No message is sent
                        // when the adapter was built without a handler.
                        mHandler.obtainMessage(1, position, 0).sendToTarget();
                    }
                }
            });
        }
        return convertView;
    }

    private static final class ViewHolder {
        ImageView img;
        TextView name;
        TextView spec;
        TextView price;
        LinearLayout noDataRootLayout;
    }

    /**
     * Uses the system display metrics, so the width is the whole display's width in pixels.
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
