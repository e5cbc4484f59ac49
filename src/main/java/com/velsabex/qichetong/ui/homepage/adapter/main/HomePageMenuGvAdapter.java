/*
 * Binds home page menu entries to grid cells using the usual holder reuse. The first getView for a
 * cell inflates the layout and tags it with the holder, and later calls for that recycled cell
 * read the holder back. Each bind loads the item's image URL as given, colors the label with the
 * item's own text color and makes it bold, so colors can differ from entry to entry. The
 * constructor's context must be an Activity, since inflation casts it.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMenuBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 *  描述：主页菜单栏的适配器
 */
@SuppressWarnings("all")
public class HomePageMenuGvAdapter extends BaseAdapter {

    private Context mContext;

    private List<HomeMenuBean> mList;

    public HomePageMenuGvAdapter(Context context, List<HomeMenuBean> list) {
        mContext = context;
        mList = list;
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
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_home_page_menu_gv, parent, false);
            holder.mImageView = view.findViewById(R.id.iv_item_home_page_menu_pic);
            holder.mTvName = view.findViewById(R.id.tv_item_home_page_menu_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, 100, 100,
                new int[]{0, 0, 0, 12}, null);
        ImageLoaderUtils.displayImage(mList.get(i).getImageUrl(), holder.mImageView);

        ViewSizeUtil.configViewInLinearLayout(holder.mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, mList.get(i).getTextColor());
        holder.mTvName.setText(mList.get(i).getName());
        // Bold is applied on every bind rather than only at inflate time, so it also holds for
        // recycled cells.
        TextUtils.textBold(holder.mTvName);

        return view;
    }

    private static class ViewHolder {
        ImageView mImageView;
        TextView mTvName;
    }
}
