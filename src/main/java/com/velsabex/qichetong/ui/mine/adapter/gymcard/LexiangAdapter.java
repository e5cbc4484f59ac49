/*
 * Lists LexiangShenghuobean cards for the 乐享生活 screen, with a full-screen placeholder when there
 * is no data. getView inflates one of two layouts by item view type, type 0 being the no-data
 * layout. It sizes the card's child views once with ScreenSizeUtil and caches them in a ViewHolder
 * stored as the row's tag. Filling the row then depends on hasNoData from BaseListAdapter. That
 * flag must agree with the view type chosen at inflation, because each branch touches only the
 * holder fields its own layout filled.
 */
package com.velsabex.qichetong.ui.mine.adapter.gymcard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.gymcard.LexiangShenghuobean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 乐享生活
 */

public class LexiangAdapter extends BaseListAdapter<LexiangShenghuobean> {

    /**
     * The context is kept because getView casts it to Activity to get a layout inflater; a
     * non-Activity context would throw ClassCastException on the first inflation.
     */
    private Context context;

    public LexiangAdapter(Context context, List<LexiangShenghuobean> jskInfoList) {
        super(context, jskInfoList);
        this.context = context;
    }



    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        // Sizing and findViewById run only when a row is first inflated; recycled rows reuse the
        // holder from their tag and skip all of this.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (getItemViewType(position) == 0) {
                // The no-data layout fills only noDataRootLayout in the holder, and the card
                // fields stay null for this view type.
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
                viewHolder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);

            } else {
                convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.new_item_lexiangshenghuo_list, parent, false);
                viewHolder.rootView = (LinearLayout) convertView.findViewById(R.id.card_relayout);
                /**装载View的父容器*/
                //父容器整体的布局
                ScreenSizeUtil.configView(viewHolder.rootView, context, 750, 410, null, null);

                viewHolder.ivLogo = (ImageView) convertView.findViewById(R.id.item_icon);
                ScreenSizeUtil.configView(viewHolder.ivLogo, context, 126, 126, new int[]{312, 52, 312, 0}, null);

                viewHolder.name = (TextView) convertView.findViewById(R.id.item_name);
                ScreenSizeUtil.configView(viewHolder.name, context, null, new int[]{8, 10, 0, 10}, 32, R.color.text_color_ffffff);

                //卡号
                viewHolder.ticket_number = (TextView) convertView.findViewById(R.id.item_lexiang_number);
                ScreenSizeUtil.configView(viewHolder.ticket_number, context, 610, 26, new int[]{70, 44, 70, 0}, null, 24, R.color.text_color_ffffff);
                // Left, vertically centred gravity keeps the card number, validity and plate lines
                // aligned at the same left edge inside their fixed 610-wide boxes.
                viewHolder.ticket_number.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                //    有效期
                viewHolder.ticket_time = (TextView) convertView.findViewById(R.id.item_lexiang_time);
                ScreenSizeUtil.configView(viewHolder.ticket_time, context, 610, 26, new int[]{70, 13, 70, 0}, null, 24, R.color.text_color_ffffff);
                viewHolder.ticket_time.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                //  车牌号
                viewHolder.number = (TextView) convertView.findViewById(R.id.item_lexiang_coupon_number);
                ScreenSizeUtil.configView(viewHolder.number, context, 610, 26, new int[]{70, 13, 70, 0}, null, 24, R.color.text_color_ffffff);
                viewHolder.number.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            }

            // The tag is what lets the else branch below recover the holder when the list hands
            // back a recycled view.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (hasNoData) {
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    getScreenWidth(), getScreenHeight()*2/3);
            viewHolder.noDataRootLayout.setLayoutParams(lp);

        } else {
            // String concatenation turns any null start or end date into the text "null" instead
            // of throwing.
            viewHolder.ticket_time.setText("有效期:" + mDataList.get(position).getJskqsrq() + "至" + mDataList.get(position).getJskzzrq());
            viewHolder.number.setText("车牌号:"+mDataList.get(position).getNumber());
            viewHolder.ticket_number.setText("卡号:" + mDataList.get(position).getJskh());
        }

        return convertView;
    }

    /**
     * Only the fields for the inflated layout are set: noDataRootLayout for the placeholder, the
     * rest for a card row.
     */
    private class ViewHolder {
        LinearLayout noDataRootLayout;
        /**
         * 父容器
         */
        LinearLayout rootView;
        ImageView ivLogo;
        TextView name;
        TextView ticket_number;//卡号
        TextView number;//车牌号
        TextView ticket_time;//有效期

    }
    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Resources.getSystem() reports the whole display's metrics, not those of the context this
        // adapter was given.
        DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
        return displayMetric.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
        return displayMetric.heightPixels;
    }

}
