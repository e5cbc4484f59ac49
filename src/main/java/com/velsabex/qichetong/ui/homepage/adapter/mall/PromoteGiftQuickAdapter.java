/*
 * Renders promotion gift entries, each as a red title label over an info line that joins the goods
 * name, spec name and quantity. Only the row at layout position 0 gets the outlined rounded
 * background. Whether the info line wraps is set through setSingleLine and applies to every row
 * bound afterwards.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.PromoteGiftBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PromoteGiftQuickAdapter extends BaseQuickAdapter<PromoteGiftBean> {

	/**
	 * Defaults to false, so info text wraps unless setSingleLine(true) is called; it is read on
	 * each bind.
	 */
	private boolean isSingleLine;

	public PromoteGiftQuickAdapter(List<PromoteGiftBean> list) {
		super(R.layout.promote_gift_item, list);
		
	}

	@Override
	protected void convert(BaseViewHolder holder, PromoteGiftBean promoteGiftBean) {
		TextView title = holder.getView(R.id.title);
		ScreenSizeUtil.configViewAuto(title, mContext, new int[] {10, 5, 0, 10}, new int[] {15, 5, 15, 3}, 20, R.color.color_ed2100);
		// Cleared first because row views are reused; without this, a recycled view that once
		// showed row 0 would keep the outlined background.
		title.setBackground(null);
		if (holder.getLayoutPosition() == 0) {
			title.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
		}		
		TextView info = holder.getView(R.id.info);
		// Example: name "Oil", spec "1L" and quantity 2 give "Oil 1L x2".
		info.setText(promoteGiftBean.getGoodsName() + " " + promoteGiftBean.getSpecName() + " x" + promoteGiftBean.getQuantity());
		ScreenSizeUtil.configViewAuto(info, mContext, new int[] {10, 5, 90, 10}, new int[] {0, 5, 0, 3}, 26, R.color.color_3b3b3b);
		info.setSingleLine(isSingleLine);
		info.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}

	public void setSingleLine(boolean singleLine) {
		isSingleLine = singleLine;
	}
}
