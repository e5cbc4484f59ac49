/*
 * Fills each menu button row from a HomeMeunBtnBean with a sized root, a centered picture from a
 * drawable resource, an optional activity badge pinned to the right, and a letter-spaced label.
 * BaseQuickAdapter supplies the view holder and calls convert for each bind, passing the item at
 * that position.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

/**
 * 类描述：主页更多按钮的适配器
 */
public class HomeMeunQuickAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {

    public HomeMeunQuickAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.home_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeunBtnBean item) {
        View rootView = helper.getView(R.id.pic_root_view);
        ScreenSizeUtil.configView(rootView, mContext, 150, 130, new int[]{0, 20, 0, 0}, null);

        ImageView picView = helper.getView(R.id.pic);
        ScreenSizeUtil.configView(picView, mContext, 100, 100, null, null, RelativeLayout.CENTER_IN_PARENT);
        // The picture is set as the background rather than the image source, so it fills the
        // configured box.
        picView.setBackgroundResource(item.getImageSrc());

        ImageView activityPicView = helper.getView(R.id.activity_pic);
        ScreenSizeUtil.configView(activityPicView, mContext, 100, 30, null, null, RelativeLayout.ALIGN_PARENT_RIGHT);
        // A zero resource id means the item has no badge. Both branches set visibility, so a
        // recycled row never keeps the badge of the item it showed before.
        if (item.getActivityScr() != 0) {
            activityPicView.setVisibility(View.VISIBLE);
            activityPicView.setImageResource(item.getActivityScr());
        } else {
            activityPicView.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.text);
        ScreenSizeUtil.configView(textView, mContext, false, 150, new int[]{0, 0, 0, 20}, null, 24, R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(textView, 0.05f);
        textView.setText(item.getName());
    }
}
