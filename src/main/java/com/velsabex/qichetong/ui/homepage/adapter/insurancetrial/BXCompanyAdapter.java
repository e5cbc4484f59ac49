/*
 * Lists insurance quote results, one reusable row per company, with the child views cached in a
 * tag-stored holder. For each row, getView adds the business, compulsory and tax totals through
 * MyToolsUtil.ddadd. A row with a price shows the total and gets a click that opens
 * BXCompanyDetailActivity with the item, the company name and the formatted total. Any other row
 * shows a status message and has its click removed. Because rows are recycled, both branches must
 * set the click listener.
 */
package com.velsabex.qichetong.ui.homepage.adapter.insurancetrial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insurancetrial.BaojiaItemBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.homepage.activity.insurancetrial.BXCompanyDetailActivity;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;

import java.util.List;

/**
 * 试算结果的保险公司列表：每行公司名和报价合计（商业险+交强险+车船税），报价成功的行点击进入试算明细
 */
public class BXCompanyAdapter extends BaseListAdapter<BaojiaItemBean> {

    public BXCompanyAdapter(Context context, List<BaojiaItemBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The context is cast to Activity to get its inflater, so the adapter needs an
            // Activity context.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.bx_company_item, parent, false);
            holder.rootView = (LinearLayout) convertView.findViewById(R.id.root_view);
            holder.companyName = (TextView) convertView.findViewById(R.id.company_name);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.total_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BaojiaItemBean item = mDataList.get(position);
        holder.companyName.setText(item.getSourceName());
        // Computed before the branch so the row and the detail screen show the same value.
        // Example: 1000 + 950 + 300 gives 2250.0, which string concatenation of a double renders
        // as "¥2250.0".
        final double total = MyToolsUtil.ddadd(MyToolsUtil.ddadd(item.getBizTotal(), item.getForceTotal()), item.getTaxTotal());
        // Only a quoteStatus of 1 has a price; other rows show the server's message and open nothing.
        if (item.getQuoteStatus() == 1) {
            holder.totalPrice.setText("¥" + total);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BXCompanyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Passed as a Serializable extra, so BaojiaItemBean has to stay Serializable
                    // for the detail screen to receive it.
                    bundle.putSerializable("BaojiaItem", item);
                    intent.putExtras(bundle);
                    intent.putExtra("name", item.getSourceName());
                    intent.putExtra("total", "¥" + total);
                    mContext.startActivity(intent);
                    // Reports the click to the Sensors Data tracker after the navigation has been
                    // started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // A null or empty status message falls back to "报价失败".
            holder.totalPrice.setText(item.getStatusMessage() == null || item.getStatusMessage().length() == 0 ? "报价失败" : item.getStatusMessage());
            // Clearing the listener matters because a recycled row may still carry the click from
            // an earlier successful quote.
            holder.rootView.setOnClickListener(null);
        }
        return convertView;
    }

    private static final class ViewHolder {
        LinearLayout rootView;
        TextView companyName;
        TextView totalPrice;
    }
}
