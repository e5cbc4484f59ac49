/*
 * Lists the user's verified cars, one row each with plate number, brand and model, frame number,
 * registration date and mileage. getView inflates either the no-data placeholder or a car row,
 * keeps the five text views in a ViewHolder on the row's tag, and fills them from the inherited
 * data list. The labelled fields get a fixed Chinese prefix before the value. With no data, the
 * placeholder takes the display width and two thirds of the display height.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.ApprCarBean;

import java.util.List;

/**
 * 我的认证车辆：车牌、品牌车型、车架号、上牌日期、里程
 */
public class MineApprCarAdapter extends BaseListAdapter<ApprCarBean> {

    public MineApprCarAdapter(Context context, List<ApprCarBean> objects) {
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
                convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_mine_appr_car, parent, false);
                holder.number = (TextView) convertView.findViewById(R.id.mine_appr_car_item_number);
                holder.model = (TextView) convertView.findViewById(R.id.mine_appr_car_item_model);
                holder.vin = (TextView) convertView.findViewById(R.id.mine_appr_car_item_vin);
                holder.numberdate = (TextView) convertView.findViewById(R.id.mine_appr_car_item_numberdate);
                holder.mileage = (TextView) convertView.findViewById(R.id.mine_appr_car_item_mileage);
            }
            convertView.setTag(holder);
        } else {
            // ListView reuses views per view type, so the holder taken from the tag has the fields
            // the branch below reads.
            holder = (ViewHolder) convertView.getTag();
        }
        if (hasNoData) {
            // Example: a 1920-pixel-high display gives 1920 * 2 / 3 = 1280 pixels of placeholder
            // height.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
        } else {
            ApprCarBean item = mDataList.get(position);
            holder.number.setText(item.getNumber());
            // Brand and model are joined with two spaces, for example brand "A" and model "B" show
            // as "A  B"; a null part prints as "null".
            holder.model.setText(item.getBrand() + "  " + item.getModel());
            // Frame number, registration date and mileage each get their label in front of the raw
            // value, with nothing such as units added after it.
            holder.vin.setText("车架号: " + item.getVin());
            holder.numberdate.setText("上牌日期: " + item.getNumberdate());
            holder.mileage.setText("里程: " + item.getMileage());
        }
        return convertView;
    }

    private static final class ViewHolder {
        TextView number;
        TextView model;
        TextView vin;
        TextView numberdate;
        TextView mileage;
        LinearLayout noDataRootLayout;
    }

    /**
     * Width comes from the system display metrics, in pixels.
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
