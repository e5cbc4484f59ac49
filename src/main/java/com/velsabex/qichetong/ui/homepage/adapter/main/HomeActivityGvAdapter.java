/*
 * A plain BaseAdapter that shows one rounded image per HomeActivityBean in a grid. getView follows
 * the view-holder pattern: the first call for a cell inflates item_home_activity_gv and stores a
 * ViewHolder in the view's tag, and later calls reuse it. Every call sizes the image again and
 * reloads the picture for its position.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeActivityBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HomeActivityGvAdapter extends BaseAdapter {
    private List<HomeActivityBean> mList;
    private Context mContext;

    /**
     * The context must be an Activity, because getView casts it to obtain a LayoutInflater. Any
     * other Context fails with a ClassCastException on the first inflation. The list reference is
     * kept, not copied.
     */
    public HomeActivityGvAdapter(Context context, List<HomeActivityBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater()
                    .inflate(R.layout.item_home_activity_gv, parent, false);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) convertView
                    .findViewById(R.id.iv_item_home_activity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is full width and 124 high, with null margin arrays, and this is applied on
        // every call, including for reused views.
        ViewSizeUtil.configViewInLinearLayout(
                holder.mImageView, LinearLayout.LayoutParams.MATCH_PARENT, 124,
                null, null);
        // Corner value 20 is passed to the round loader for each position's URL.
        ImageLoaderUtils.displayRoundImage(mList.get(position).getImgUrl(), holder.mImageView,20);
        return convertView;
    }

    private static class ViewHolder {
        ImageView mImageView;
    }
}
