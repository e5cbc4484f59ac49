/*
 * Backs a list of ApppintmentPicBean entries, each row showing the bean's title above its picture.
 * getView takes a recycled row's ViewHolder from its tag or inflates a new row. It then restyles
 * both views and fills them from the bean at that position.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.community.ApppintmentPicBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyMaintenanceDetailsHuanJianPicAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so later edits to the caller's list show after notifyDataSetChanged; a
     * null list makes getCount throw.
     */
    private List<ApppintmentPicBean> mList;

    public MyMaintenanceDetailsHuanJianPicAdapter(Context mContext, List<ApppintmentPicBean> mList) {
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
        // The row id is just the position, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent view, so the root's layout_* attributes from the XML are
            // not turned into layout params.
            view = View.inflate(mContext, R.layout.item_my_maintenance_huanjian_pic, null);
            viewHolder.mTextView = view.findViewById(R.id.tv_item_my_maintenance_huanjian_pic_title);
            viewHolder.mImageView = view.findViewById(R.id.iv_item_my_maintenance_huanjian_pic);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mTextView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 20, 20, 20}, null, 24, R.color.color_FF6600);
        viewHolder.mTextView.setText(mList.get(i).getTitle());

        ViewSizeUtil.configViewInLinearLayout(viewHolder.mImageView,
                ViewGroup.LayoutParams.MATCH_PARENT, 158, null, null);
        viewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture URL goes through MyStringUtil.checkUrl before loading, and the scale type is
        // set first so the crop applies to the loaded image.
        ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(mList.get(i).getPicUrl()), viewHolder.mImageView);

        return view;
    }

    class ViewHolder {
        TextView mTextView;
        ImageView mImageView;
    }
}
