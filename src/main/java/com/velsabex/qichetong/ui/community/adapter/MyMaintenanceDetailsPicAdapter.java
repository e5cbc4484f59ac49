/*
 * Shows a list of picture URL strings through a list-view adapter, each row one full-width,
 * centre-cropped image given a height value of 188 through ViewSizeUtil. Rows are recycled through
 * a ViewHolder kept in the view's tag.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyMaintenanceDetailsPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public MyMaintenanceDetailsPicAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, which fits BaseAdapter's default of reporting ids as not
        // stable.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_my_maintenance_pic, null);
            viewHolder.mImageView = view.findViewById(R.id.iv_item_my_maintenance_pic);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Size and scale type are set again on every bind, not only at inflation, so recycled rows
        // get the same layout as new ones.
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mImageView,
                ViewGroup.LayoutParams.MATCH_PARENT, 188, null, null);
        viewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each string goes through MyStringUtil.checkUrl before loading.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mList.get(i)), viewHolder.mImageView);

        return view;
    }

    class ViewHolder {
        ImageView mImageView;
    }
}
