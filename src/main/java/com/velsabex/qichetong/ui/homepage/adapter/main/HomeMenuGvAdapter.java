/*
 * Grid adapter for menu buttons that turns each HomeMeunBtnBean into a cell with an icon and a
 * bold name. getView uses the usual view-holder cache in the inflated view's tag. It then picks
 * the icon drawable and its width from the bean's id through a fixed switch, applies a shared
 * height of 52 with shared margins, and sets the name. The id-to-icon mapping exists only in that
 * switch, so a new button id needs a new case there to get an icon and a width.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class HomeMenuGvAdapter extends BaseAdapter {
    private List<HomeMeunBtnBean> mList;
    private Context mContext;

    /**
     * The context must be an Activity, because getView casts it to get its layout inflater. The
     * list reference is kept as given.
     */
    public HomeMenuGvAdapter(Context context, List<HomeMeunBtnBean> list) {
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
        // The position is used as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater()
                    .inflate(R.layout.item_home_menu_gv, parent, false);
            holder = new ViewHolder();
            holder.mImageView = (ImageView) convertView
                    .findViewById(R.id.iv_item_home_menu);
            holder.mTvName = (TextView) convertView
                    .findViewById(R.id.tv_item_home_menu_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Starts at 0 and is changed only by a matching case, so an id outside the listed ones
        // sets no image and passes width 0 to the sizing call below.
        int imageWidth = 0;
        // This is a String switch compared with equals, so a null id throws a
        // NullPointerException. Ids "8" and "20" share icon_home_menu_20 at width 72, and ids "4"
        // and "22" share icon_home_menu_22 at width 40.
        switch (mList.get(position).getId()) {
            case "3":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_3);
                imageWidth = 72;
                break;
            case "8":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_20);
                imageWidth = 72;
                break;
            case "12":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_12);
                imageWidth = 74;
                break;
            case "14":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_14);
                imageWidth = 46;
                break;
            case "19":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_19);
                imageWidth = 64;
                break;
            case "20":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_20);
                imageWidth = 72;
                break;
            case "21":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_21);
                imageWidth = 72;
                break;
            case "22":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_22);
                imageWidth = 40;
                break;
            case "4":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_22);
                imageWidth = 40;
                break;
            case "23":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_23);
                imageWidth = 60;
                break;
            case "24":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_24);
                imageWidth = 60;
                break;
            case "25":
                holder.mImageView.setImageResource(R.drawable.icon_home_menu_25);
                imageWidth = 62;
                break;
        }
        // Only the width changes per id, while the height of 52 and the margin array are the same
        // for every icon. For example, id "14" becomes 46 by 52 and id "12" becomes 74 by 52.
        ViewSizeUtil.configViewInLinearLayout(
                holder.mImageView, imageWidth, 52,
                new int[]{2, 13, 2, 18}, null);
        // The label is sized to its text with size 26 and the colour resource, then made bold.
        // Both are applied again on every bind, together with the text.
        ViewSizeUtil.configViewInLinearLayout(
                holder.mTvName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{2, 0, 2, 5}, null,
                26, R.color.color_ff484848);
        TextUtils.textBold(holder.mTvName);
        holder.mTvName.setText(mList.get(position).getName());
        return convertView;
    }

    private static class ViewHolder {
        ImageView mImageView;
        TextView mTvName;
    }
}
