/*
 * Binds one detail entry into a row holding a bold title, an optional coin amount, a date and an
 * optional growth amount. The coin and growth texts are each shown only when their value is
 * non-empty. Their colors switch on two boolean flags of the entry. Rows are rebound when
 * recycled, so every optional view gets its visibility and text set on both paths.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipLiChengBiChildBean;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 里程币明细内容的Adapter
 */
public class LiChengBiMingXiChildAdapter extends BaseQuickAdapter<VipLiChengBiChildBean> {
    public LiChengBiMingXiChildAdapter(List<VipLiChengBiChildBean> data) {
        super(R.layout.item_lichengbi_mingxi_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipLiChengBiChildBean item) {
        //添加控件布局
        ViewSizeUtil.configViewInLinearLayout((LinearLayout) helper.getView(R.id.ll_item_lichengbi_child), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 32, 8}, new int[]{52, 30, 52, 22});
        TextView tv_item_lichengbi_child_title = helper.getView(R.id.tv_item_lichengbi_child_title);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lichengbi_child_title, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff484848);
        tv_item_lichengbi_child_title.setText(item.getTitle());

        TextUtils.textBold(tv_item_lichengbi_child_title);

        TextView tv_item_lichengbi_child_num = helper.getView(R.id.tv_item_lichengbi_child_num);
        // The color is chosen before the empty check, from the entry's coin-color flag. True picks
        // its own color resource. False picks the same resource used for the date text.
        ViewSizeUtil.configViewInLinearLayout(tv_item_lichengbi_child_num, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0}, null, 24, item.isLiChengBicolor() ? R.color.color_E12D38 : R.color.color_828CA0);
        // An empty coin value hides the view and clears its text, so a recycled row that last
        // showed an amount does not keep it. Otherwise the amount follows a fixed caption, e.g. a
        // value of 50 shows as the caption followed by 50.
        if (MyStringUtil.isEmpty(item.getShowCoin())) {
            tv_item_lichengbi_child_num.setVisibility(View.GONE);
            tv_item_lichengbi_child_num.setText("");
        } else {
            tv_item_lichengbi_child_num.setVisibility(View.VISIBLE);
            tv_item_lichengbi_child_num.setText("积分" + item.getShowCoin());
        }

        TextView tv_item_lichengbi_child_date = helper.getView(R.id.tv_item_lichengbi_child_date);
        ViewSizeUtil.configViewInLinearLayout(tv_item_lichengbi_child_date, 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 6, 0, 6}, null, 24, R.color.color_828CA0);
        // The date text sits under the title and always shows, even when both amounts are hidden.
        tv_item_lichengbi_child_date.setText(item.getData());

        TextView tv_item_lichengbi_child_chengzhang = helper.getView(R.id.tv_item_lichengbi_child_chengzhang);
        // Same pattern as the coin text: the growth-color flag picks between its own color
        // resource and the date's color.
        ViewSizeUtil.configViewInLinearLayout(tv_item_lichengbi_child_chengzhang, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, new int[]{20, 0, 0, 0}, null, 24, item.isChengZhangcolor() ? R.color.color_30A24E : R.color.color_828CA0);
        // An empty growth value hides the view and blanks it. A non-empty one is shown after the
        // growth caption. Both branches set visibility because the row may be reused from an entry
        // with the other state.
        if (MyStringUtil.isEmpty(item.getShowGrowth())) {
            tv_item_lichengbi_child_chengzhang.setVisibility(View.GONE);
            tv_item_lichengbi_child_chengzhang.setText("");
        } else {
            tv_item_lichengbi_child_chengzhang.setVisibility(View.VISIBLE);
            tv_item_lichengbi_child_chengzhang.setText("成长值" + item.getShowGrowth());
        }
    }
}
