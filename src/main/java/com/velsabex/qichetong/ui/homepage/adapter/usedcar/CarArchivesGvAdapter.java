/*
 * Adapts a list of UsedCarBean key/value pairs to a grid or list of item_car_archives cells. Each
 * cell shows the bean's key name as a small title above its value. getView inflates a cell only
 * when no recycled view is offered, caches the two TextViews in a ViewHolder stored as the view's
 * tag, and rebinds both texts on every call.
 */
package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CarArchivesGvAdapter extends BaseListAdapter<UsedCarBean> {

    public CarArchivesGvAdapter(Context context, List<UsedCarBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_car_archives, parent, false);
            holder.mTvTitle = convertView.findViewById(R.id.tv_item_car_archives_title);
            holder.mTvContent = convertView.findViewById(R.id.tv_item_car_archives_content);
            // The holder is stored as the tag so that the else branch can recover the same
            // TextViews from a recycled view without calling findViewById again.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The title gets 15 above and below and colour color4, and the content gets 15 below only
        // and larger text. These values are applied on every call, not only at inflation.
        ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,15,0,15}, null, 24, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(holder.mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,0,0,15}, null, 28, R.color.color_000000);
        holder.mTvTitle.setText(mDataList.get(position).getKeyName());
        holder.mTvContent.setText(mDataList.get(position).getKeyValue());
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
        TextView mTvContent;
    }
}
