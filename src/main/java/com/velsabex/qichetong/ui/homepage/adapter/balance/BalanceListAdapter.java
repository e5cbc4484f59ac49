/*
 * Fills a list with balance records, each row showing statement time, payment state, amount in 元
 * and shop name, or shows one tall placeholder row when the hasNoData flag is set. Row views are
 * reused through a ViewHolder kept in each view's tag. Taps on a row's pay button are not handled
 * here: they are posted to the supplied Handler as message 1 or 2 with the row position in arg1,
 * chosen by the button's current label.
 */
package com.velsabex.qichetong.ui.homepage.adapter.balance;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.balance.Balance;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

import java.util.List;

public class BalanceListAdapter extends BaseListAdapter<Balance> {

    /**
     * Receives the pay-button messages built in getView; its Looper's thread runs the handling.
     */
    Handler handler;

    public BalanceListAdapter(Context context, List<Balance> dataList, Handler handler) {
        super(context, dataList);
        this.handler = handler;
    }
    boolean enable;
    int pos;
    /**
     * Records a row position whose pay button getView will enable; nothing here redraws rows, so
     * the effect shows only when that row is next bound.
     */
    public void setEnable(boolean enable,int pos){
        this.enable = enable;
        this.pos = pos;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null) {
            holder = new ViewHolder();
            // The layout depends on getItemViewType, so only type-0 holders have noDataRootLayout
            // and only the others have the balance text views.
            if (getItemViewType(position) == 0)
            {
                convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);

                holder.noDataRootLayout = (LinearLayout)convertView.findViewById(R.id.root_layout);
            }
            else{
                convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.balance_item, parent, false);

                holder.balance_date = (TextView)convertView.findViewById(R.id.balance_date);
                holder.balance_state = (TextView)convertView.findViewById(R.id.balance_state);
                holder.balance_money = (TextView)convertView.findViewById(R.id.balance_money);
                holder.balance_mendian = (TextView)convertView.findViewById(R.id.balance_mendian);
                holder.balance_goto_pay = (TextView)convertView.findViewById(R.id.balance_goto_pay);
            }

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        if(hasNoData)
        {
            // Sizes the placeholder to the full screen width and two thirds of the screen height;
            // on a 1080x1920 display that is 1080x1280 pixels.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
            holder.noDataRootLayout.setLayoutParams(lp);
            // the empty-data layout has no pay button
            return convertView;
        }
        else{
            holder.balance_date.setText(mDataList.get(position).getStatements_time());
            // An empty money string counts as 0, and a non-numeric one makes parseDouble throw.
            // For example, money "12.5" with status "0" shows 待付款 and a visible 立即支付 button.
            if (Double.parseDouble(MyStringUtil.isEmpty(mDataList.get(position).getMoney())?"0":mDataList.get(position).getMoney()) >0) {
                if (mDataList.get(position).getStatus()!=null) {
                    if (mDataList.get(position).getStatus().equals("0")) {
                        holder.balance_state.setText("待付款");
                        holder.balance_state.setTextColor(mContext.getResources().getColor(R.color.color_eb6616));
                        holder.balance_goto_pay.setText("立即支付");
                        holder.balance_goto_pay.setVisibility(View.VISIBLE);


                    } else if (mDataList.get(position).getStatus().equals("1")) {
                        holder.balance_state.setText("已付款");
                        holder.balance_state.setTextColor(mContext.getResources().getColor(R.color.color_fae2d4));
                        // The label is still set on the hidden button because the click listener
                        // below chooses its message from this text.
                        holder.balance_goto_pay.setText("再次购买");
                        holder.balance_goto_pay.setVisibility(View.GONE);


                    }
                }
            }
            else {
                // Zero or negative amounts show no state text and no pay button.
                holder.balance_state.setText("");
                holder.balance_goto_pay.setVisibility(View.GONE);

            }
            holder.balance_money.setText(mDataList.get(position).getMoney()+"元");
            holder.balance_mendian.setText(mDataList.get(position).getShop_name());
        }

        final ViewHolder clickHolder = holder;
        // Enables the button only for the position passed to setEnable while enable is true;
        // nothing here disables it.
        if(enable&&pos==position)
        {
            holder.balance_goto_pay.setEnabled(true);
        }
        // A fresh listener is set on every bind so that position refers to the row now shown, not
        // to the row the recycled view first held.
        holder.balance_goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // 立即支付 sends what 1 and 再次购买 sends what 2, each with position as arg1 and 0 as
                    // arg2; any other label sends nothing.
                    if(clickHolder.balance_goto_pay.getText().toString().equals("立即支付")){
                        BalanceListAdapter.this.handler.obtainMessage(1,position,0).sendToTarget();
                    }else if(clickHolder.balance_goto_pay.getText().toString().equals("再次购买")){
                        BalanceListAdapter.this.handler.obtainMessage(2,position,0).sendToTarget();
                    }
            }
        });

        return convertView;
    }

    private int getScreenWidth(){
        // System resources give the whole display's size in pixels, not the activity window's.
        DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
        return displayMetric.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
        return displayMetric.heightPixels;
    }

    /**
     * Stored in each row view's tag so that reuse skips findViewById; fields the row's layout
     * doesn't have stay null.
     */
    private static final class ViewHolder
    {
        TextView balance_date;
        TextView balance_state;
        TextView balance_money;
        TextView balance_mendian;
        TextView balance_goto_pay;

        LinearLayout noDataRootLayout;
    }
}
