package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * Fills a grid of selectable transmission options from UsedCarBean entries, using the
 * item_car_transmission layout. Each cell shows the bean's title, shows a small icon only when the
 * bean has an image URL, and marks the selected bean (isPaixuType) with a red border and red text.
 * Views are recycled through a ViewHolder kept in the view's tag, and getView sets every varying
 * property on each call.
 */
public class CarTransmissionGvAdapter extends BaseListAdapter<UsedCarBean> {

    public CarTransmissionGvAdapter(Context context, List<UsedCarBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_car_transmission, parent, false);
            holder.mLl = convertView.findViewById(R.id.ll_item_transmission_title);
            holder.mTvTitle = convertView.findViewById(R.id.tv_item_transmission_title);
            holder.mIv = convertView.findViewById(R.id.iv_item_transmission);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, 70,
                null, null, 24, R.color.color_ff333333);
        // The icon is fixed at 20 by 20 with 15 on its right.
        ViewSizeUtil.configViewInLinearLayout(holder.mIv, 20, 20,
                new int[]{0,0,15,0}, null);
        holder.mTvTitle.setText(mDataList.get(position).getTitle());
        holder.mTvTitle.setGravity(Gravity.CENTER);
        // Visibility is set in both branches, so a recycled cell whose previous bean had an image
        // hides the icon again when the new bean's URL is empty.
        if(MyStringUtil.isEmpty(mDataList.get(position).getImgUrl())){
            holder.mIv.setVisibility(View.GONE);
        }else{
            holder.mIv.setVisibility(View.VISIBLE);
        }

        // The border drawable goes on the enclosing LinearLayout rather than the TextView, so the
        // border wraps both the title and the icon.
        if(mDataList.get(position).isPaixuType()){
            holder.mLl.setBackgroundResource(R.drawable.tab_red_1dp);
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.red_d0393c));
        }else{
            holder.mLl.setBackgroundResource(R.drawable.tab_gray_1dp);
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
        LinearLayout mLl;
        ImageView mIv;
    }
}
