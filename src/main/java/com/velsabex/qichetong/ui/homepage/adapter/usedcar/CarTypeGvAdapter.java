/*
 * Fills a grid of car-type choices from UsedCarBean entries. It reuses the item_car_transmission
 * layout but binds only its title TextView. The bean's isPaixuType flag picks between a red
 * bordered look and a grey bordered look, applied directly to the title. Cells are recycled
 * through a ViewHolder kept in the view's tag.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarTypeGvAdapter extends BaseListAdapter<UsedCarBean> {

    public CarTypeGvAdapter(Context context, List<UsedCarBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_car_transmission, parent, false);
            holder.mTvTitle = convertView.findViewById(R.id.tv_item_transmission_title);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The title stretches to the cell width at height 120 and is centred. Because the border
        // is drawn on the title itself, it covers the whole cell.
        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle, ViewGroup.LayoutParams.MATCH_PARENT, 120,
                null, null, 24, R.color.color_ff333333);
        holder.mTvTitle.setText(mDataList.get(position).getTitle());
        holder.mTvTitle.setGravity(Gravity.CENTER);
        // Both branches set background and text colour, so a recycled cell never keeps the
        // selection look of the bean it previously showed.
        if(mDataList.get(position).isPaixuType()){
            holder.mTvTitle.setBackgroundResource(R.drawable.tab_red_1dp);
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
        }else{
            holder.mTvTitle.setBackgroundResource(R.drawable.tab_gray_1dp);
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
        }
        return convertView;
    }

    private int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    class ViewHolder {
        TextView mTvTitle;
    }
}
