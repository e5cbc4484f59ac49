/*
 * Binds the right-hand part of the appointment grid. Each row is one adviser, holding a horizontal
 * RecyclerView of that adviser's slots shown by AdviserSlotTimeQuickAdapter. A tap on a slot is
 * passed to the OnchildClick given to the constructor, as the adviser row position plus the slot
 * index.
 */
package com.velsabex.qichetong.ui.homepage.adapter.upkeepappointment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.upkeepappointment.AppointmentAdviserBean;

import java.util.List;

public class AppointmentFormARightAdapter extends BaseQuickAdapter<AppointmentAdviserBean> {
    private OnchildClick onchildClick;
    /**
     * The first argument is the adviser row's layout position, and the second is the slot index
     * within that row.
     */
    public interface OnchildClick{
        void OnClick(int position, int position2);
    }
    public AppointmentFormARightAdapter(List<AppointmentAdviserBean> data, OnchildClick onchildClick) {
        super(R.layout.appointment_form_slot_itme_layout,data);
        // The listener is called without a null check, so a non-null OnchildClick is required
        // before any slot is tapped.
        this.onchildClick = onchildClick;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppointmentAdviserBean appointmentAdviserBean) {
        RecyclerView mRecyclerView = holder.getView(R.id.adviser_recyclerview);
        // A new layout manager and adapter are created on every bind, so a reused row always shows
        // the current adviser's slots.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AdviserSlotTimeQuickAdapter adviserSlotTimeQuickAdapter = new AdviserSlotTimeQuickAdapter(appointmentAdviserBean.getSlotList());
        mRecyclerView.setAdapter(adviserSlotTimeQuickAdapter);
        // Turning off nested scrolling keeps the inner list from taking part in nested scrolling
        // with its parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        adviserSlotTimeQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The row position is read when the tap happens, not stored at bind time, so it
                // matches the row even after items move.
                onchildClick.OnClick(holder.getLayoutPosition(),i);
            }
        });

    }
}
