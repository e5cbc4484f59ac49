/*
 * Binds one row of the grade table: three centered, multi-line columns for grade, condition and
 * benefits, then a divider below the row. The divider is hidden on the row whose position is the
 * last index of the list stored at construction, so no line appears under the table's final row.
 * Each bind sets the divider's visibility in both branches because rows are reused.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipGrowJieShaoBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 成长值等级介绍的Adapter
 */

public class VipGrowJieShaoAdapter extends BaseQuickAdapter<VipGrowJieShaoBean> {
    /**
     * Same list object passed to the base adapter; it is read only for its size when finding the
     * last row.
     */
    private List<VipGrowJieShaoBean> mList;

    public VipGrowJieShaoAdapter(List<VipGrowJieShaoBean> data) {
        super(R.layout.item_vip_grow_jieshao, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipGrowJieShaoBean item) {
        //添加控件布局
        TextView tv_item_vip_grow_jieshao_dengji = helper.getView(R.id.tv_item_vip_grow_jieshao_dengji);
        // All three columns get zero width with values 1, 2 and 2. If the helper applies those as
        // LinearLayout weights, the row splits 1:2:2, so the grade column takes a fifth and the
        // other two take two fifths each.
        ViewSizeUtil.configViewInLinearLayout(tv_item_vip_grow_jieshao_dengji, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{22, 28, 22, 28}, null, 26, R.color.color_ff484848);
        tv_item_vip_grow_jieshao_dengji.setText(item.getDengJi());
        // Multi-line with centered gravity lets long grade text wrap while staying centered in its
        // cell. The other two columns repeat this setup.
        tv_item_vip_grow_jieshao_dengji.setSingleLine(false);
        tv_item_vip_grow_jieshao_dengji.setGravity(Gravity.CENTER);

        TextView tv_item_vip_grow_jieshao_tiaojian = helper.getView(R.id.tv_item_vip_grow_jieshao_tiaojian);
        ViewSizeUtil.configViewInLinearLayout(tv_item_vip_grow_jieshao_tiaojian, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 2, new int[]{22, 28, 22, 28}, null, 26, R.color.color_ff484848);
        tv_item_vip_grow_jieshao_tiaojian.setText(item.getTiaojian());
        tv_item_vip_grow_jieshao_tiaojian.setSingleLine(false);
        tv_item_vip_grow_jieshao_tiaojian.setGravity(Gravity.CENTER);

        TextView tv_item_vip_grow_jieshao_quanyi = helper.getView(R.id.tv_item_vip_grow_jieshao_quanyi);
        ViewSizeUtil.configViewInLinearLayout(tv_item_vip_grow_jieshao_quanyi, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 2, new int[]{22, 28, 22, 28}, null, 26, R.color.color_ff484848);
        tv_item_vip_grow_jieshao_quanyi.setText(item.getQuanYi());
        tv_item_vip_grow_jieshao_quanyi.setSingleLine(false);
        tv_item_vip_grow_jieshao_quanyi.setGravity(Gravity.CENTER);

        View view_item_vip_grow_jieshao = helper.getView(R.id.view_item_vip_grow_jieshao);
        ViewSizeUtil.configViewInLinearLayout(view_item_vip_grow_jieshao, LinearLayout.LayoutParams.MATCH_PARENT, 2);
        // For a list of 4 rows, positions 0 to 2 show the divider and position 3 hides it.
        if (helper.getLayoutPosition() == mList.size() - 1) {
            view_item_vip_grow_jieshao.setVisibility(View.GONE);
        } else {
            view_item_vip_grow_jieshao.setVisibility(View.VISIBLE);
        }
    }
}
