/*
 * Lists CarefreeBean records as rows that show a number, a date range and the getXhkh value. When
 * the inherited hasNoData flag is set, an empty-state placeholder sized to most of the screen is
 * shown instead. A new row inflates a layout chosen by item view type and caches its views in a
 * ViewHolder tag. Every call then fills the row according to hasNoData.
 */
package com.velsabex.qichetong.ui.mine.adapter.washcar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.washcar.CarefreeBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;

import java.util.List;

public class WashCarAdapter extends BaseListAdapter<CarefreeBean> {

    private Context context;

    public WashCarAdapter(Context context, List<CarefreeBean> list) {
        super(context, list);
        this.context = context;
        // Refreshes at once so the list shows the data given to the constructor.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h = null;
        if (convertView == null) {
            h = new ViewHolder();

            // View type 0 inflates the empty-state layout, and any other type inflates
            // wash_car_item. Both paths cast mContext to Activity.
            if(getItemViewType(position) != 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.wash_car_item, parent, false);

                h.ticket_number = (TextView) convertView.findViewById(R.id.item_number);
                h.ticket_time = (TextView) convertView.findViewById(R.id.item_time);
                h.number = (TextView) convertView.findViewById(R.id.item_coupon_number);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.layout_has_no_data, parent, false);
                h.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }

            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // Integer division trims the placeholder height: a 720 by 1280 display gives 720 by 853,
        // because 2560 / 3 drops the remainder.
        if (hasNoData) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            h.noDataRootLayout.setLayoutParams(params);

        } else {

            // String concatenation prints a null start or end value as "null" beside "至".
            h.ticket_time.setText( mDataList.get(position).getXckqsrq() + "至" +  mDataList.get(position).getXckzzrq() );
            // number receives getXhkh and ticket_number receives getNumber, matching the view ids
            // item_coupon_number and item_number.
            h.number.setText(mDataList.get(position).getXhkh());
            h.ticket_number .setText(mDataList.get(position).getNumber());

        }

        return convertView;
    }

    /**
     * Only the fields of the inflated layout are set; the rest stay null.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;
        TextView ticket_time;
        TextView number;
        TextView  ticket_number ;
    }

    // 获取屏宽
    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // 获取屏高
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
