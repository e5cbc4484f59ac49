/*
 * Shows one card row per BYwyBean: name, limit text, validity range, a claim-method label on a
 * matching colored background, and a hot icon. When the base adapter reports no data, it shows a
 * screen-sized placeholder instead. New rows are inflated by view type and cache their views in a
 * ViewHolder tag. Every field is set on each bind, so recycled rows never keep an earlier item's
 * style. mContext must be an Activity, since its layout inflater is used.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.BYwyBean;

import java.util.List;

/**
 * 卡券下的产品列表：名称、优惠内容、有效期、领取方式和热推图标
 */
public class CardAdapter extends BaseListAdapter<BYwyBean> {

    public CardAdapter(Context context, List<BYwyBean> objects) {
        super(context, objects);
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
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_card, parent, false);
                // These six views exist only in the item layout. A placeholder holder leaves them
                // null.
                holder.card_relayout = (RelativeLayout) convertView.findViewById(R.id.card_item_relayout);
                holder.hot_pic = (ImageView) convertView.findViewById(R.id.card_item_hot_pic);
                holder.card_name = (TextView) convertView.findViewById(R.id.card_item_name);
                holder.kaquan_limit = (TextView) convertView.findViewById(R.id.card_item_limit);
                holder.card_yx_date = (TextView) convertView.findViewById(R.id.card_item_yx_date);
                holder.get_style = (TextView) convertView.findViewById(R.id.card_item_get_style);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // The placeholder takes the full screen width and two thirds of its height. On a
            // 1080x1920 screen that is 1080x1280 pixels.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            BYwyBean item = mDataList.get(position);
            // Only the exact string "1" shows the hot icon. ishot must be non-null, because equals
            // is called on it. Both branches set visibility because rows are recycled.
            if (item.getIshot().equals("1")) {
                holder.hot_pic.setVisibility(View.VISIBLE);
            } else {
                holder.hot_pic.setVisibility(View.GONE);
            }
            // 领取方式：1 认证领取，2 认证在线购买，其他 认证并在线预约
            if (item.getGetway().equals("1")) {
                // The background and the label change together for each getway value. getway must
                // be non-null, and any value other than "1" or "2", including "", falls to the
                // green style.
                holder.card_relayout.setBackgroundResource(R.drawable.yellow_shap);
                holder.get_style.setText("认证领取");
            } else if (item.getGetway().equals("2")) {
                holder.card_relayout.setBackgroundResource(R.drawable.blue_shap);
                holder.get_style.setText("认证在线购买");
            } else {
                holder.card_relayout.setBackgroundResource(R.drawable.green_shap);
                holder.get_style.setText("认证并在线预约");
            }
            holder.card_name.setText(item.getName());
            holder.kaquan_limit.setText(item.getLimit());
            // With a start value S and an end value E, the line reads "有效期: S至E". Both values are
            // shown as given, without formatting.
            holder.card_yx_date.setText("有效期: " + item.getStarttime() + "至" + item.getEndtime());
        }
        return convertView;
    }

    private static final class ViewHolder {
        RelativeLayout card_relayout;
        ImageView hot_pic;
        TextView card_name;
        TextView kaquan_limit;
        TextView card_yx_date;
        TextView get_style;
        LinearLayout noDataRootLayout;
    }

    private int getScreenWidth() {
        // Resources.getSystem() gives the device's display metrics, not those of the Activity's
        // window.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }
}
