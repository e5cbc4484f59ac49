/*
 * Renders promotion entries as cards in a BaseQuickAdapter list built on item_coupon_action.
 * convert sizes each card, takes its background from getRootViewBackground by position, and then
 * fills a bold name, a description and an image loaded from a URL. The name and description are
 * placed with RIGHT_OF rules anchored on R.id.pic, and the description also uses a BELOW rule
 * anchored on R.id.name. Those ids must therefore stay in the layout for the relative positioning
 * to resolve.
 */
package com.velsabex.qichetong.ui.homepage.adapter.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.main.CouponActionBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CouponActionQuickAdapter extends BaseQuickAdapter<CouponActionBean> {

    public CouponActionQuickAdapter(List<CouponActionBean> data) {
        super(R.layout.item_coupon_action, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponActionBean item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // The last position gets a null array and all the others get {0, 0, 0, 10}, so the gap
        // appears only between cards. With 3 items, positions 0 and 1 get the gap and position 2
        // does not.
        ViewSizeUtil.configViewInLinearLayout(
                rootView, 366, 134,
                helper.getLayoutPosition() == getData().size()-1 ? null : new int[]{0, 0, 0, 10},
                new int[]{20, 10, 10, 10});
        rootView.setBackground(mContext.getResources().getDrawable(getRootViewBackground(helper.getLayoutPosition())));

        TextView name = helper.getView(R.id.name);
        // Each rule in the first array pairs with the value at the same index in the second array:
        // TRUE for the two parent alignments and the pic id for RIGHT_OF.
        ViewSizeUtil.configViewInRelativeLayout(
                name, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 20, 0, 10},
                28, R.color.color_373643,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.RIGHT_OF},
                new int[]{RelativeLayout.TRUE, RelativeLayout.TRUE, R.id.pic});
        TextUtils.textBold(name);
        // Appending an empty string turns the value into text before it is set.
        name.setText(item.getName() + "");

        TextView desc = helper.getView(R.id.desc);
        // The description has no margin arrays and is stacked under the name through BELOW, which
        // is paired with R.id.name.
        ViewSizeUtil.configViewInRelativeLayout(
                desc, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                22, R.color.color_9fa0a0,
                new int[]{RelativeLayout.BELOW, RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.RIGHT_OF},
                new int[]{R.id.name, RelativeLayout.TRUE, R.id.pic});
        desc.setText(item.getDesc() + "");

        ImageView pic = helper.getView(R.id.pic);
        ViewSizeUtil.configViewInRelativeLayout(
                pic, 114, 114,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
        ImageLoaderUtils.displayImage(item.getImgUrl(), pic);
    }

    /**
     * Even positions get the first drawable and odd positions the second. For example, positions 0
     * and 2 get item_coupon_action_01 and position 1 gets item_coupon_action_02, so neighbouring
     * cards alternate.
     */
    private int getRootViewBackground(int position){
        return position%2 == 0 ? R.drawable.item_coupon_action_01 : R.drawable.item_coupon_action_02;
    }
}
