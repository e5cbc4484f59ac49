/*
 * Builds menu grid cells from HomeMeunBtnBean items, choosing separator lines by each cell's
 * layout position. convert sizes the root with a 1.0f weight argument, then sets the picture and
 * the optional activity badge. It then picks a background drawable and text styling from the
 * position. Only the first nine positions make a background call.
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
public class MenuQuickAdapter extends BaseQuickAdapter<HomeMeunBtnBean> {

    public MenuQuickAdapter(List<HomeMeunBtnBean> data) {
        super(R.layout.home_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMeunBtnBean item) {
        LinearLayout rootView = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        ImageView picView = helper.getView(R.id.pic);
        ViewSizeUtil.configViewInRelativeLayout(picView, 91, 91, new int[]{0, 20, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL});
        picView.setBackgroundResource(item.getImageSrc());

        ImageView activityPicView = helper.getView(R.id.activity_pic);
        ViewSizeUtil.configViewInRelativeLayout(activityPicView, 91, 30,  new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT});
        // Resource id 0 means the item has no badge. Setting visibility in both branches keeps a
        // recycled cell from showing a stale badge.
        if (item.getActivityScr() != 0) {
            activityPicView.setVisibility(View.VISIBLE);
            activityPicView.setImageResource(item.getActivityScr());
        } else {
            activityPicView.setVisibility(View.GONE);
        }

        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getName());

        // The switch uses the cell's layout position, so the lines depend on order, not on item
        // contents. Moving an item changes which lines it draws.
        switch (helper.getLayoutPosition()) {
            // Positions 0–4 get a bottom-line drawable and a bottom padding of 20 for the
            // text. Of these, only 4 uses the drawable without a right line.
            case 0:
            case 1:
            case 2:
            case 3:
                rootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_right_and_bottom));
                ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 0, 20}, 24, R.color.color_373643);
                break;
            case 4:
                rootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_bottom));
                ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 0, 0, 20}, 24, R.color.color_373643);
                break;
            // Positions 5–8 get a right line only and use the text call without the padding array.
            // For example, position 7 draws a right edge and no bottom line, while position 2
            // draws both.
            case 5:
            case 6:
            case 7:
            case 8:
                rootView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_line_f0f2f5_only_right));
                ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_373643);
                break;
            // Positions 9 and beyond make no background call and style the text the same way as
            // positions 5–8.
            default:
                ViewSizeUtil.configViewInLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 24, R.color.color_373643);
                break;
        }
    }
}
