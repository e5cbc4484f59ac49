/*
 * Renders a list of coupon types as cards, one CouponTypeBean per row, using the row layout
 * item_coupon_type. Each bind resizes and positions every child view in code through ViewSizeUtil,
 * then fills in the text. The coupon type code drives two choices: the card background, looked up
 * by getBgDrawableId, and the scope line shown in fromTv. The count line mixes two text sizes,
 * while the description and button text are fixed strings shared by all rows.
 */
package com.velsabex.qichetong.ui.mine.adapter.coupon;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.coupon.CouponTypeBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class CouponTypeListAdapter extends BaseQuickAdapter<CouponTypeBean> {

    public CouponTypeListAdapter(List<CouponTypeBean> data) {
        super(R.layout.item_coupon_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponTypeBean item) {
        RelativeLayout rootRl = (RelativeLayout) helper.getView(R.id.root_view);
        // Only the row at layout position 0 gets 35 in the second slot of the array, so the first
        // card alone is offset from the top; every other row gets 0 there.
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, 269,
                new int[]{40, (helper.getLayoutPosition() == 0 ? 35 : 0), 40, 35}, null);

        // convert passes status "0" here, so the card always gets the plain background for its
        // type rather than the _used variant.
        rootRl.setBackground(mContext.getResources().getDrawable(getBgDrawableId(item.getCouponType(), "0")));

        TextView typeName = (TextView) helper.getView(R.id.type_name);
        ViewSizeUtil.configViewInRelativeLayout(typeName, 160, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 20, 0},
                null, 34, R.color.text_color_ffffff, new int[]{RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.ALIGN_PARENT_TOP}, new int[]{RelativeLayout.TRUE, RelativeLayout.TRUE});
        typeName.setBackgroundColor(mContext.getResources().getColor(R.color.default_theme_color));
        // Concatenating with "" turns a null type name into the text "null" instead of throwing.
        typeName.setText("" + item.getTypeName());
        // Multi-line text lets a long name wrap inside the fixed width set above rather than being
        // cut to one line.
        typeName.setSingleLine(false);
        typeName.setGravity(Gravity.CENTER);

        TextView fromTv = (TextView) helper.getView(R.id.from);
        // Rules and anchors are paired by position: TRUE for the parent alignment, then sibling
        // ids, which puts this line between the type name and the details button.
        ViewSizeUtil.configViewInRelativeLayout(fromTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0},
                null, 24, R.color.color_818181, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF},
                new int[]{RelativeLayout.TRUE, R.id.type_name, R.id.show_btn});
        // A String switch throws NullPointerException when getCouponType() returns null. Every
        // code other than the two listed gets the default scope text.
        switch (item.getCouponType()) {
            case "601":
                fromTv.setText("适用于：示例餐厅");
                break;
            case "801":
                fromTv.setText("适用于：示例会所");
                break;
            default:
                fromTv.setText("适用于：指定车辆");
                break;
        }

        TextView numTv = (TextView) helper.getView(R.id.num);
        ViewSizeUtil.configViewInRelativeLayout(numTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 43, 0, 43},
                null, 60, R.color.default_theme_color, new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.BELOW, RelativeLayout.ABOVE, RelativeLayout.LEFT_OF},
                new int[]{R.id.type_name, R.id.from, R.id.desc, R.id.show_btn});
        String numStr = item.getNum() + " 张";
        TextUtils.textBold(numTv);
        numTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The size range runs from length - 1 to length, which covers only the final character.
        // For a count of 5 the text is "5 张" (length 3), so index 2 to 3, the unit character, is
        // given size 34.
        numTv.setText(MyStringUtil.getDifferentSizeString(numStr, 34, numStr.length() - 1, numStr.length()));

        TextView descTv = (TextView) helper.getView(R.id.desc);
        ViewSizeUtil.configViewInRelativeLayout(descTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20},
                null, 18, R.color.color_818181, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.RIGHT_OF, RelativeLayout.LEFT_OF},
                new int[]{RelativeLayout.TRUE, R.id.type_name, R.id.show_btn});
        descTv.setText("限有限期内使用， 过期作废");

        TextView showBtn = (TextView) helper.getView(R.id.show_btn);
        ViewSizeUtil.configViewInRelativeLayout(showBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{29, 30, 29, 0},
                new int[]{15, 10, 15, 10}, 20, R.color.default_theme_color, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT});
        showBtn.setBackground(mContext.getResources().getDrawable(R.drawable.line_default_theme_color_round));
        showBtn.setText("查看详情");
        showBtn.setGravity(Gravity.CENTER);
    }

    /**
     * Maps a coupon type code and a status to a background drawable id. Status "0" picks the plain
     * drawable and any other status picks the _used variant. Some codes share one pair (002, 401
     * and 402; 101 and 104), and any unlisted code falls back to the 501 pair, the same value
     * resId starts with.
     */
    private int getBgDrawableId(String couponType, String status) {
        int resId = R.drawable.coupon_bg_501;
        switch (couponType) {
            case "001":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_001 : R.drawable.coupon_bg_001_used);
                break;
            case "002":
            case "402":
            case "401":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_002 : R.drawable.coupon_bg_002_used);
                break;
            case "003":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_003 : R.drawable.coupon_bg_003_used);
                break;
            case "004":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_004 : R.drawable.coupon_bg_004_used);
                break;
            case "101":
            case "104":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_101 : R.drawable.coupon_bg_101_used);
                break;
            case "102":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_102 : R.drawable.coupon_bg_102_used);
                break;
            case "103":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_103 : R.drawable.coupon_bg_103_used);
                break;
            case "403":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_403 : R.drawable.coupon_bg_403_used);
                break;
            case "501":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_501 : R.drawable.coupon_bg_501_used);
                break;
            case "601":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_601 : R.drawable.coupon_bg_601_used);
                break;
            case "701":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_701 : R.drawable.coupon_bg_701_used);
                break;
            case "801":
                resId = ("0".equals(status) ? R.drawable.coupon_bg_801 : R.drawable.coupon_bg_801_used);
                break;
            default:
                resId = ("0".equals(status) ? R.drawable.coupon_bg_501 : R.drawable.coupon_bg_501_used);
                break;
        }

        return resId;
    }
}
