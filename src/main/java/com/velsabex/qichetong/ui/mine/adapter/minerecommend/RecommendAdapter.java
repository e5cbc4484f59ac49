/*
 * Fills a list of MeTuijianBean rows, each showing a name, a number and a creation time split into
 * a day part and a clock part. When the inherited hasNoData flag is set, a single empty-state
 * placeholder is shown instead. getView picks the layout by item view type only when a row is
 * first inflated and caches its views in a ViewHolder tag. It then fills the row according to
 * hasNoData. mContext, mDataList and hasNoData are inherited from BaseListAdapter.
 */
package com.velsabex.qichetong.ui.mine.adapter.minerecommend;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.minerecommend.MeTuijianBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.util.List;

public class RecommendAdapter extends BaseListAdapter<MeTuijianBean> {

    private Context context;

    public RecommendAdapter(Context context, List<MeTuijianBean> list) {
        super(context, list);
        this.context = context;
        // Refreshes at once so the list draws the data given to the constructor.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder h = null;
        if (convertView == null) {
            h = new ViewHolder();

            // View type 0 means the empty-state row, and any other type means a data row. mContext
            // must be an Activity, or the cast throws ClassCastException.
            if(getItemViewType(position) != 0) {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.recommend_item, parent, false);

                h.name = (TextView) convertView.findViewById(R.id.recommend_item_name);
                h.car = (TextView) convertView.findViewById(R.id.recommend_item_car);
                h.day = (TextView) convertView.findViewById(R.id.recommend_item_day);
                h.time = (TextView) convertView.findViewById(R.id.recommend_item_time);
            } else {
                convertView = ((Activity) mContext).getLayoutInflater().inflate(
                        R.layout.layout_has_no_data, parent, false);
                h.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
            }

            // The tag keeps the holder, so recycled rows skip the findViewById lookups.
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        // This branch needs a row inflated as view type 0, since only that path sets
        // noDataRootLayout. The placeholder spans the full screen width and two thirds of its
        // height: a 1080 by 1920 display gives 1080 by 1280 pixels.
        if (hasNoData) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            h.noDataRootLayout.setLayoutParams(params);

        } else {

            // position indexes mDataList directly, so it must be below the list's size.
            h.name.setText( mDataList.get(position).getName());
            h.car.setText(mDataList.get(position).getNumber());

            // The formatted time must be at least 16 characters long. Characters 0 to 9 fill the
            // day and characters 10 to 15 fill the time. An empty create time clears both fields.
            if (!MyStringUtil.isEmpty(mDataList.get(position).getCreatetime())){
                String time = DateUtils.timet(mDataList.get(position).getCreatetime() );
                h.day.setText(time.substring(0,10));
                h.time.setText(time.substring(10,16));
            } else {
                h.day.setText("");
                h.time.setText("");
            }
        }

        return convertView;
    }

    /**
     * Holds either noDataRootLayout or the four text views, depending on which layout was
     * inflated. The others stay null.
     */
    private static final class ViewHolder {
        LinearLayout noDataRootLayout;

        TextView name;

        TextView car;

        TextView day;

        TextView time;
    }

    // 获取屏宽
    private int getScreenWidth() {
        // Reads pixels from the system resources' display metrics, not from the activity's window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // 获取屏高
    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
