package com.velsabex.qichetong.ui.homepage.adapter.usedcar;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;

import java.util.List;

/**
 * Fills the activity category cards on the used-car page, one per UsedCarBean, each 210 high. Each
 * card shows the bean's title in bold at the top and an illustration pinned to the bottom-right
 * corner. The picture is picked by layout position rather than from the bean.
 */
public class UsedCarActivitiesClassRvAdapter extends BaseQuickAdapter<UsedCarBean> {
    public List<UsedCarBean> mList;

    public UsedCarActivitiesClassRvAdapter(List<UsedCarBean> data) {
        super(R.layout.item_used_car_activities_class_rv, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, UsedCarBean item) {
        RelativeLayout rl_item_activities_class_bg = helper.getView(R.id.rl_item_activities_class_bg);
        ImageView iv_item_activities_class = helper.getView(R.id.iv_item_activities_class);
        TextView tv_item_activities_class_title = helper.getView(R.id.tv_item_activities_class_title);

        // The image is 210 by 110, aligned to the parent's bottom and right edges, 30 from the
        // right and 20 from the bottom. The title is aligned to the parent's top.
        ScreenSizeUtil.configView(iv_item_activities_class, mContext, 210, 110,
                new int[]{0,0,30,20}, null, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.ALIGN_PARENT_RIGHT});
        ScreenSizeUtil.configView(tv_item_activities_class_title, mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{26,30,0,0}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP}, 30, R.color.color_000000);
        ScreenSizeUtil.configView(rl_item_activities_class_bg, mContext, ViewGroup.LayoutParams.MATCH_PARENT, 210,
                null, null);
        tv_item_activities_class_title.setText(item.getTitle());
        TextUtils.textBold(tv_item_activities_class_title);
        // Only positions 0 to 3 have a picture. For position 4 or later the default branch leaves
        // the ImageView untouched, so it keeps whatever image it had, which for a recycled view is
        // the picture from its earlier bind.
        switch (helper.getLayoutPosition()) {
            case 0:
                iv_item_activities_class.setImageResource(R.drawable.used_youxuan);
                break;
            case 1:
                iv_item_activities_class.setImageResource(R.drawable.used_min_price);
                break;
            case 2:
                iv_item_activities_class.setImageResource(R.drawable.used_xianshi);
                break;
            case 3:
                iv_item_activities_class.setImageResource(R.drawable.used_new_car_icon);
                break;
            default:
                break;
        }
    }
}
