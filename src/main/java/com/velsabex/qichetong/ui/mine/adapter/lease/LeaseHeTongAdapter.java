/*
 * Shows each contract as one full-width title row, with spacing, text size and color set in code
 * through ViewSizeUtil.
 */
package com.velsabex.qichetong.ui.mine.adapter.lease;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.lease.LeaseHeTongBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 我的合同列表：每行显示合同名称，点击由页面的 item 点击监听打开合同内容。
 */
public class LeaseHeTongAdapter extends BaseQuickAdapter<LeaseHeTongBean> {

    public LeaseHeTongAdapter(List<LeaseHeTongBean> data) {
        super(R.layout.item_lease_hetong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseHeTongBean item) {
        TextView tv_item_lease_hetong_title = helper.getView(R.id.tv_item_lease_hetong_title);
        // No click listener is set here, so opening a contract relies on an item click listener
        // attached to this adapter.
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_hetong_title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 2}, new int[]{40, 30, 40, 30}, 28, R.color.color_ff333333);
        // Each bind sets only the title, so no other state carries over between recycled rows.
        tv_item_lease_hetong_title.setText(item.getTitle());
    }
}
