/*
 * Supplies list cells for MyCheJianBean items, each with an image at full width and a fixed height
 * of 188 and a line of text with the item's name. getView reuses recycled cells through a tagged
 * ViewHolder and re-applies the sizes and text on every call.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.MyCheJianBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyCheJianAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCheJianBean> mList;

    /**
     * The list is kept as given and read on each call, so it must be non-null once the adapter is
     * attached.
     */
    public MyCheJianAdapter(Context mContext, List<MyCheJianBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
        // Ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the two findViewById lookups happen only for a new cell. Reused cells get
        // their holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_my_chejian, null);
            holder = new ViewHolder();

            holder.mImageView = convertView.findViewById(R.id.iv_item_my_chejian);
            holder.mTextView = convertView.findViewById(R.id.tv_item_my_chejian);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //图片
        ViewSizeUtil.configViewInLinearLayout(holder.mImageView, ViewGroup.LayoutParams.MATCH_PARENT, 188, null, null);
        // FIT_XY stretches the image to the view's full width and 188 height without keeping its
        // aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        //名称
        ViewSizeUtil.configViewInLinearLayout(holder.mTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 18, 30, 5}, null, 22, R.color.color_6D7278);
        // Only the name is taken from the item. The text is restyled on every call, so a reused
        // cell never keeps an older style.
        holder.mTextView.setText(mList.get(position).getName());

        return convertView;
    }

    class ViewHolder {
        ImageView mImageView;
        TextView mTextView;
    }
}
