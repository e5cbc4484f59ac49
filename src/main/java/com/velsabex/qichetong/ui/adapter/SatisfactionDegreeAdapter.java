/*
 * Shows satisfaction options as buttons, one per map in the list, where "data" holds the label and
 * "isClick" is "0" or "1". Tapping a button makes the options act as a single choice: that option
 * flips, all others reset to "0", and the Handler gets message 1 on select or 0 on deselect before
 * the list redraws.
 */
package com.velsabex.qichetong.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//满意度Adapter
public class SatisfactionDegreeAdapter extends BaseAdapter {
    //定义全局的context
    private Context context;
    //获得用户传递的数据
    List<Map<String, String>> datas = new ArrayList<Map<String, String>>();

    /**
     * Receives the selection messages; must be non-null before any button is tapped.
     */
    Handler handler;

    public SatisfactionDegreeAdapter(Context context, Handler handler, List<Map<String, String>> datas) {
        this.context = context;
        this.handler = handler;
        this.datas = datas;
    }

    /**
     * Replaces the list reference and redraws; the new maps are then changed in place by later
     * taps.
     */
    public void setData(List<Map<String, String>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    //获得数据数量
    @Override
    public int getCount() {
        return (datas == null || datas.isEmpty()) ? 0 : datas.size();
    }

    //根据其中的某一个position获取到其中的某一个数据
    @Override
    public Map<String, String> getItem(int position) {
        return datas.get(position);
    }

    //获得某一个item的id
    @Override
    public long getItemId(int position) {
        return position;
    }

    //创建View把这些有限的数据进行展现
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.satisfaction_degree_item, parent, false);
            holder.satisfaction_degree_button = (Button) convertView.findViewById(R.id.satisfaction_degree_button);
            convertView.setTag(holder);
        }
        //根据选中状态设置按钮样式
        if (datas.get(position).get("isClick").equals("0")) {
            holder.satisfaction_degree_button.setTextColor(context.getResources().getColor(R.color.update_content_empty_text));
            holder.satisfaction_degree_button.setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_999999_round));
        } else if (datas.get(position).get("isClick").equals("1")) {
            holder.satisfaction_degree_button.setTextColor(context.getResources().getColor(R.color.get_lastyear_blue));
            holder.satisfaction_degree_button.setBackground(context.getResources().getDrawable(R.drawable.bg_color_ffffff_line_3399ff_round));
        }
        holder.satisfaction_degree_button.setText(datas.get(position).get(("data")));
        // A new listener is set on each bind so the captured position matches the row now shown by
        // a recycled view.
        holder.satisfaction_degree_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: states 0,1,0 and a tap on position 0 give 1,0,0 and message 1; a second
                // tap there gives 0,0,0 and message 0.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        if (datas.get(i).get("isClick").equals("1")) {
                            datas.get(i).put("isClick", "0");
                            handler.sendEmptyMessage(0);
                        } else {
                            datas.get(i).put("isClick", "1");
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        datas.get(i).put("isClick", "0");
                    }
                }
                // Redraws every row so the reset options lose their highlighted style.
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        return convertView;
    }

    /**
     * Caches the button lookup so recycled rows skip findViewById.
     */
    static class ViewHolder {
        //满意度选项按钮
        Button satisfaction_degree_button;
    }
}
