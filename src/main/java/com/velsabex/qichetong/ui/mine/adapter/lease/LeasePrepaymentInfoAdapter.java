/*
 * Binds each info bean into one full-width text view, one row per item, with size and color set
 * through ViewSizeUtil.
 */
package com.velsabex.qichetong.ui.mine.adapter.lease;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.lease.LeaseInfoBean;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 提前还款信息：每行为 标题 + 内容。
 */
public class LeasePrepaymentInfoAdapter extends BaseQuickAdapter<LeaseInfoBean> {

    public LeasePrepaymentInfoAdapter(List<LeaseInfoBean> data) {
        super(R.layout.item_lease_prepayment_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseInfoBean item) {
        TextView tv_item_lease_prepayment_info = helper.getView(R.id.tv_item_lease_prepayment_info);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lease_prepayment_info, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40, 0, 40, 20}, null, 24, R.color.color_ff484848);
        // Title and content are joined with no separator, so any label punctuation must already be
        // in the title. Example: "还款金额：" plus "5000" shows as "还款金额：5000", and a null part prints
        // as "null".
        tv_item_lease_prepayment_info.setText(item.getTitle() + item.getContent());
    }
}
