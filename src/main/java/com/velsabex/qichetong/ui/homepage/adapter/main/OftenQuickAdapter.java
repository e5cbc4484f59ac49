/*
 * Binds frequently used menu buttons into the shared home_menu_item layout. Each gets a
 * fixed-width root, a picture, and an optional badge that shares the picture's width and alignment
 * rules. convert applies the sizes first, then sets the drawable, the badge visibility and the
 * name from the HomeMeunBtnBean.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

@SuppressWarnings("all")
public class OftenQuickAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {

    public OftenQuickAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.home_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeunBtnBean item) {
        LinearLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, 120, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 50, 15, 50}, null);

        ImageView picView = helper.getView(R.id.pic);
        ViewSizeUtil.configViewInRelativeLayout(picView, 58, 58, new int[]{0, 0, 0, 8}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});
        picView.setBackgroundResource(item.getImageSrc());

        ImageView activityPicView = helper.getView(R.id.activity_pic);
        // The badge takes the picture's width and the same top and center-horizontal rules, so it
        // sits over the top of the picture.
        ViewSizeUtil.configViewInRelativeLayout(activityPicView, 58, 30, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});
        // Zero marks an item without a badge. Both branches set visibility, so a reused row does
        // not carry the previous item's badge.
        if (item.getActivityScr() != 0) {
            activityPicView.setVisibility(View.VISIBLE);
            activityPicView.setImageResource(item.getActivityScr());
        } else {
            activityPicView.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.text);
        ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_373643);
        textView.setText(item.getName());
    }
}
