/*
 * Shows one group per bean: the date text, and below it a nested vertical RecyclerView whose rows
 * come from the bean's item list through ScooteCarRecordQuickAdapter.
 */
package com.velsabex.qichetong.ui.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.scootercar.ScooterCarStatusRecordBean;

import java.util.List;

public class ScooteCarStatusRecordQuickAdapter extends BaseQuickAdapter<ScooterCarStatusRecordBean> {
    public ScooteCarStatusRecordQuickAdapter(List<ScooterCarStatusRecordBean> data) {
        super(R.layout.scooter_car_status_record_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScooterCarStatusRecordBean bean) {
        TextView date = holder.getView(R.id.date);
        date.setText(bean.getDate());
        RecyclerView recordView = (RecyclerView)holder.getView(R.id.status_record);
        // A new layout manager and a new child adapter are attached on every bind, so a recycled
        // row shows the current bean's items and not those of the bean it held before.
        recordView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        ScooteCarRecordQuickAdapter adapter = new ScooteCarRecordQuickAdapter(bean.getItemList());
        recordView.setAdapter(adapter);
        // With nested scrolling off, the inner list does not scroll by itself and drags go to the
        // outer list.
        recordView.setNestedScrollingEnabled(false);
    }
}
