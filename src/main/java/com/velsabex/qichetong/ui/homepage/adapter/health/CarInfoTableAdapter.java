/*
 * Binds each examination project to one reusable table row, keeping the row's child views in a
 * holder stored as the view tag. getView fills in the project name, a cycle text built from the
 * standard months and mileage, a read-only box ticked when projectValue is 0, and an editable box
 * that mirrors the bean's checked flag. The beans in the list are the shared state. Toggling the
 * editable box writes straight into them, so the list's owner reads the user's choices back from
 * the same objects.
 */
package com.velsabex.qichetong.ui.homepage.adapter.health;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.health.CarExamineProjectBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * 车辆信息表：每行一个检测项目，列为 项目、周期（标准时间/标准公里数）、应换（projectValue为0）、已换。
 * 勾选“已换”写回项目的isChecked，提交体检时未勾选的项目带notSelectProjectErpkey。
 */
public class CarInfoTableAdapter extends BaseListAdapter<CarExamineProjectBean> {

    public CarInfoTableAdapter(Context context, List<CarExamineProjectBean> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The context is cast to Activity to reach its inflater, so this adapter must be built
            // with an Activity context or the cast throws.
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.car_info_table_item, parent, false);
            holder.projectName = (TextView) convertView.findViewById(R.id.car_info_table_item_name);
            holder.cycle = (TextView) convertView.findViewById(R.id.car_info_table_item_cycle);
            holder.shouldChange = (CheckBox) convertView.findViewById(R.id.car_info_table_item_yinghuan);
            holder.changed = (CheckBox) convertView.findViewById(R.id.car_info_table_item_yihuan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CarExamineProjectBean bean = mDataList.get(position);
        holder.projectName.setText(bean.getProjectName());
        // Example: 6 months and 5000 km are shown as "6个月/5000公里".
        holder.cycle.setText(bean.getStandardMonth() + "个月/" + bean.getStandardMileage() + "公里");
        // 0为有1为无
        holder.shouldChange.setEnabled(false);
        holder.shouldChange.setChecked(bean.getProjectValue() == 0);
        // The listener is cleared first, so setting the recycled row's state does not write into
        // another project.
        holder.changed.setOnCheckedChangeListener(null);
        holder.changed.setChecked(bean.isChecked());
        // The listener captures the bean bound at this position, so a later toggle updates only
        // the project the row currently shows.
        holder.changed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setChecked(isChecked);
            }
        });
        return convertView;
    }

    /**
     * Caches the four child views found at inflation, so rebinding a recycled row does not call
     * findViewById again.
     */
    private static final class ViewHolder {
        TextView projectName;
        TextView cycle;
        CheckBox shouldChange;
        CheckBox changed;
    }
}
