/*
 * Binds one points entry inside a month card: the title on the left, a signed score on the right
 * and its time underneath. IntegralHistoryAdapter creates one of these for each month, so layout
 * positions count from zero within that month's list.
 */
package com.velsabex.qichetong.ui.mine.adapter.integral;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.integral.IntegralInfoItemBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class IntegralHistoryItemAdapter extends BaseQuickAdapter<IntegralInfoItemBean> {

    public IntegralHistoryItemAdapter(List<IntegralInfoItemBean> data) {
        super(R.layout.item_integral_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralInfoItemBean item) {
        RelativeLayout rootRl = (RelativeLayout) helper.getView(R.id.root_view);
        // Position 0 is the first entry of a month, and only that entry gets 40 in the second
        // slot; later entries get 0.
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,
                        helper.getLayoutPosition() == 0 ? 40 : 0, 44, 40},
                null);

        TextView titleTv = (TextView) helper.getView(R.id.title);
        ViewSizeUtil.configViewInRelativeLayout(titleTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.bg_color_000000, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        titleTv.setText("" + item.getTitle());

        TextView integralTv = (TextView) helper.getView(R.id.integral);
        ViewSizeUtil.configViewInRelativeLayout(integralTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 26, R.color.color_ff3b30, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        // Type 0 is shown with a plus sign and any other type with a minus sign. For example, type
        // 1 with score 30 gives "-30".
        integralTv.setText("" + (item.getType() == 0 ? "+" : "-") + item.getScore());

        TextView dateTv = (TextView) helper.getView(R.id.date);
        ViewSizeUtil.configViewInRelativeLayout(dateTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 12, 0, 0},
                null, 24, R.color.color_ff999999, new int[]{RelativeLayout.BELOW}, new int[]{R.id.title});
        // A null time shows as the text "null" because of the "" prefix.
        dateTv.setText("" + item.getTime());
    }
}
