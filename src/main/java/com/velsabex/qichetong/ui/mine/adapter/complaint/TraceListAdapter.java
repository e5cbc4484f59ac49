/*
 * Shows a timeline of trace entries, each with content text, a formatted date, and either a
 * checkbox or a satisfaction label. The entry's evaluation code decides which of the two appears.
 * The checkbox writes its state into the entry's choose flag and then sends message 3 to the
 * Handler passed in. The list is held by reference and can be swapped with updatalist, which
 * triggers a rebind.
 */
package com.velsabex.qichetong.ui.mine.adapter.complaint;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.complaint.TraceBean;
import com.velsabex.qichetong.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TraceListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with its argument, which may be null; getCount treats null as
     * empty.
     */
    private List<TraceBean> traceList = new ArrayList<>(1);
    private Context context;
    Handler handler;

    public TraceListAdapter(Context context, List<TraceBean> traceList,Handler handler) {
        this.context = context;
        this.traceList = traceList;
        this.handler=handler;
    }

    /**
     * Swaps the reference rather than copying the list, so later changes the caller makes to the
     * list also reach the adapter; notifyDataSetChanged makes the list view rebind.
     */
    public void updatalist(List<TraceBean> traceList) {
        this.traceList=traceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (traceList == null|| traceList.isEmpty()) {
            return 0;
        }
        return traceList.size();
    }

    @Override
    public TraceBean getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id is not tied to an entry across updatalist
        // calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            getItem(position);
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_new_trace, parent, false);
                holder.trace_check = (CheckBox) convertView.findViewById(R.id.trace_check);
                holder.trace_content = (TextView) convertView.findViewById(R.id.trace_content);
                holder.trace_date = (TextView) convertView.findViewById(R.id.trace_date);
                holder.trace_satisfaction = (TextView) convertView.findViewById(R.id.trace_satisfaction);
                convertView.setTag(holder);
            }
            holder.trace_content.setText(traceList.get(position).getAcceptStation());
            holder.trace_date.setText(DateUtils.times(traceList.get(position).getAcceptTime()));
            // a recycled view still carries the listener of its previous position
            holder.trace_check.setOnCheckedChangeListener(null);
            // Because the listener is cleared first, this setChecked cannot fire the previous
            // row's listener, which would write the flag into another entry and send message 3 for
            // it.
            if(traceList.get(position).isChoose()){
                holder.trace_check.setChecked(true);
            }else {
                holder.trace_check.setChecked(false);
            }
            // A null evaluation is handled like "0": the row keeps a selectable checkbox.
            if(traceList.get(position).getEvaluation()!=null){
                if(traceList.get(position).getEvaluation().equals("0")){
                    holder.trace_check.setVisibility(View.VISIBLE);
                    holder.trace_satisfaction.setVisibility(View.GONE);
                }else {
                    // INVISIBLE rather than GONE keeps the checkbox's space in the layout while
                    // hiding it.
                    holder.trace_check.setVisibility(View.INVISIBLE);
                    holder.trace_satisfaction.setVisibility(View.VISIBLE);
                    // Codes "1" to "5" map to a five-step scale from very dissatisfied to very
                    // satisfied.
                    if(traceList.get(position).getEvaluation().equals("1")){
                        holder.trace_satisfaction.setText("非常不满意");
                    }else if(traceList.get(position).getEvaluation().equals("2")){
                        holder.trace_satisfaction.setText("不满意");
                    }else if(traceList.get(position).getEvaluation().equals("3")){
                        holder.trace_satisfaction.setText("一般");
                    }else if(traceList.get(position).getEvaluation().equals("4")){
                        holder.trace_satisfaction.setText("满意");
                    }else if(traceList.get(position).getEvaluation().equals("5")){
                        holder.trace_satisfaction.setText("非常满意");
                    }
                }
            }else{
                holder.trace_check.setVisibility(View.VISIBLE);
                holder.trace_satisfaction.setVisibility(View.GONE);
            }

            // Attached after the checked state is set, so the bind itself does not trigger it; the
            // position is captured as final for this bind.
            holder.trace_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            traceList.get(position).setChoose(true);
                        } else {
                            traceList.get(position).setChoose(false);
                        }
                        // Sent with no arguments on every change, checked or unchecked, so the
                        // receiver has to read the choose flags itself.
                        handler.sendEmptyMessage(3);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            return convertView;
    }

    static class ViewHolder {
        CheckBox trace_check;
        TextView trace_content;
        TextView trace_date;
        TextView trace_satisfaction;
    }

}
