/*
 * Shows each goods promotion in a GoodsPromoteView row with a divider line below it, and all
 * promotion layout is left to that view.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PromoteListQuickAdapter extends BaseQuickAdapter<GoodsPromoteBean> {



	public PromoteListQuickAdapter(List<GoodsPromoteBean> list) {
		super(R.layout.promote_list_item, list);
		
	}

	@Override
	protected void convert(BaseViewHolder holder, GoodsPromoteBean goodsPromoteBean) {
		GoodsPromoteView goodsPromoteView = holder.getView(R.id.promote_view);
		// Multi-line mode is set for every row of this list before the bean is handed to the view.
		goodsPromoteView.setSingleLine(false);
		goodsPromoteView.setBean(goodsPromoteBean);
		// The divider is configured on each bind, so it looks the same for every row.
		ScreenSizeUtil.configView(holder.getView(R.id.line), mContext, 722, 2, new int[] {28, 0, 0, 0}, null);
	}

}
