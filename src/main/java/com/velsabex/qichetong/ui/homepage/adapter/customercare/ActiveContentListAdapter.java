package com.velsabex.qichetong.ui.homepage.adapter.customercare;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.customercare.ActiveBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyDateUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * @Decribe: 描述:  活动列表 item
 */
public class ActiveContentListAdapter extends BaseQuickAdapter<ActiveBean> {

    public ActiveContentListAdapter(List<ActiveBean> data) {
        super(R.layout.item_active_content_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActiveBean bean) {
        //根布局
        RelativeLayout rootView = (RelativeLayout) helper.getView(R.id.root_view);
        // The array sets padding, not margin.
        ViewSizeUtil.configViewInLinearLayout(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{21, 23, 25, 28});
        rootView.setBackgroundResource(R.drawable.bg_color_ffffff_line_ffeeeeee_only_bottom);

        //活动名称
        TextView name = (TextView) helper.getView(R.id.name);
        // TRUE marks a rule with no anchor, and
        // R.id.pic keeps the name left of the picture.
        ViewSizeUtil.configViewInRelativeLayout(name, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 5}, null, 30, R.color.color_000000, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.LEFT_OF}, new int[]{RelativeLayout.TRUE, R.id.pic});
        // "" + turns a null name into the text "null" instead of failing.
        name.setText("" + bean.getActiveName());
        name.setSingleLine(false);

        //活动描述
        TextView desc = (TextView) helper.getView(R.id.desc);
        // The BELOW rule is anchored to the name, so the description stacks under it and also stays
        // left of the picture.
        ViewSizeUtil.configViewInRelativeLayout(desc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{10, 0, 0, 0}, null, 18, R.color.color_b7b7b7, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.BELOW, RelativeLayout.LEFT_OF}, new int[]{RelativeLayout.TRUE, R.id.name, R.id.pic});
        desc.setText("" + bean.getActiveDesc());
        desc.setSingleLine(false);
        desc.setMaxLines(3);

        //活动有效时间
        TextView date = (TextView) helper.getView(R.id.date);
        // ALIGN_BOTTOM anchors to the picture, so the date lines up with the picture's
        // bottom edge.
        ViewSizeUtil.configViewInRelativeLayout(date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{10, 5, 10, 5}, 22, R.color.color_fff24724, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_BOTTOM}, new int[]{RelativeLayout.TRUE, R.id.pic});
        // Both ends are parsed with the YMDHms pattern and shown as month and day, for example
        // "03月05日-03月20日".
        date.setText(MyDateUtil.dateFormat(bean.getStartTime(), MyDateUtil.YMDHms, "MM月dd日") + "-" + MyDateUtil.dateFormat(bean.getEndTime(), MyDateUtil.YMDHms, "MM月dd日"));

        //右边活动图片
        ImageView pic = (ImageView) helper.getView(R.id.pic);
        // ALIGN_PARENT_RIGHT pins the 224 x 146 picture to the right edge.
        ViewSizeUtil.configViewInRelativeLayout(pic, 224, 146, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        ImageLoaderUtils.displayImage(bean.getShowImg(), pic);
    }
}
