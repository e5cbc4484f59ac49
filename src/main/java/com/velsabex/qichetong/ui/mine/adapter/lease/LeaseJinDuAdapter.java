/*
 * Renders each progress step as a title above a date. The title is blue when the step's passFlag
 * equals "1" and grey otherwise. The date stays grey in both cases.
 */
package com.velsabex.qichetong.ui.mine.adapter.lease;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.lease.LeaseJinDuBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 租赁申请进度：每个节点显示状态名称和时间，已通过（passFlag 为 "1"）的节点高亮。
 */
public class LeaseJinDuAdapter extends BaseQuickAdapter<LeaseJinDuBean> {

    public LeaseJinDuAdapter(List<LeaseJinDuBean> data) {
        super(R.layout.item_lease_jindu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseJinDuBean item) {
        // Calling equals on the literal means a null passFlag counts as not passed instead of
        // throwing. Any value other than exactly "1" is treated the same way.
        int color = "1".equals(item.getPassFlag()) ? R.color.color_6A98F6 : R.color.color_BFBFBF;

        TextView tv_item_lease_jindu_title = helper.getView(R.id.tv_item_lease_jindu_title);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_jindu_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 20, 40, 8}, null, 26, color);
        tv_item_lease_jindu_title.setText(item.getTitle());

        TextView tv_item_lease_jindu_date = helper.getView(R.id.tv_item_lease_jindu_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_jindu_date, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 20}, null, 22, R.color.color_BFBFBF);
        tv_item_lease_jindu_date.setText(item.getDate());
    }
}
