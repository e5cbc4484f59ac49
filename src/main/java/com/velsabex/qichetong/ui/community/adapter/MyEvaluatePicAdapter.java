/*
 * Adapts a list of image URL strings for a list view, with one image per row loaded through
 * ImageLoaderUtils. getView inflates a row only when no recycled view is offered and keeps its
 * ImageView in a ViewHolder stored as the row's tag. It then sizes the image and loads the string
 * at the requested position.
 */
package com.velsabex.qichetong.ui.community.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MyEvaluatePicAdapter extends BaseListAdapter<String> {
    /**
     * Set from the constructor argument, while getView inflates through the mContext inherited
     * from BaseListAdapter instead.
     */
    private Context context;

    public MyEvaluatePicAdapter(Context mContext, List<String> mDataList) {
        super(mContext, mDataList);
        this.context = mContext;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (contentView == null) {
            viewHolder = new ViewHolder();
            // The context must be an Activity, because its layout inflater is reached through a
            // cast; any other Context type throws ClassCastException here.
            contentView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.item_my_evaluate_pic, parent, false);
            viewHolder.mImageView = contentView.findViewById(R.id.iv_item_my_evaluate_pic);
            contentView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) contentView.getTag();
        }


        // Size is applied on every bind because a recycled row keeps whatever was set before.
        ViewSizeUtil.configViewInLinearLayout(viewHolder.mImageView,
                ViewGroup.LayoutParams.MATCH_PARENT, 220);

        // The position indexes mDataList directly, so the string stored at that index is the image
        // source for the row.
        ImageLoaderUtils.displayImage(mDataList.get(i), viewHolder.mImageView);
        return contentView;
    }

    private int getScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    private static class ViewHolder {
        ImageView mImageView;
    }
}
