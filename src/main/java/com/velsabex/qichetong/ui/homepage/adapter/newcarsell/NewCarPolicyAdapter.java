/*
 * Binds each new-car policy to two views. A tag label shows the policy name on a rounded, outlined
 * background. A detail line shows the first entry of the policy list, with a right arrow icon.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPolicyBean;
import com.velsabex.qichetong.utils.myutils.ViewUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class NewCarPolicyAdapter extends BaseQuickAdapter<NewCarPolicyBean> {

    public NewCarPolicyAdapter(List<NewCarPolicyBean> data) {
        super(R.layout.item_new_car_policy, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCarPolicyBean bean) {
        TextView activeType = holder.getView(R.id.active_type);
        ViewSizeUtil.configViewInLinearLayout(activeType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {18, 10, 18, 10}, new int[] {12, 6, 12, 6}, 20, R.color.default_theme_color);
        activeType.setBackgroundResource(R.drawable.bg_color_ffffff_line_ed2100_round_10dp);
        // Appending "" makes a null policy name show as "null".
        activeType.setText(bean.getPolicyName() + "");

        TextView activeView = holder.getView(R.id.active_view);
        ViewSizeUtil.configViewInLinearLayout(activeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[] {0, 0, 30, 0}, null, 22, R.color.text_title_color);
        // Only the first policy entry is shown. With a null or empty list, this bind clears the
        // text and right icon.
        if (bean.getPolicyList() != null && bean.getPolicyList().size() > 0) {
            activeView.setText(bean.getPolicyList().get(0).getText() + "");
            // Single-line mode is turned off so the detail can wrap, up to two lines.
            activeView.setSingleLine(false);
            activeView.setMaxLines(2);
            activeView.setCompoundDrawables(null, null, ViewUtils.getDrawable(R.drawable.promote_right_icon, 30, 6), null);
        } else {
            // Clearing is needed because views are recycled: a row that last showed a policy with
            // an entry would otherwise keep that text and icon.
            activeView.setText("");
            activeView.setCompoundDrawables(null, null, null, null);
        }
    }
}
