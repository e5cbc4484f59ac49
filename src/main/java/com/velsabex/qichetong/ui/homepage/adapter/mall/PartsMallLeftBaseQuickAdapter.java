/*
 * Binds each goods class entry of the parts mall's left-hand list to a row, and the row's look
 * follows only the bean's selected flag. A selected entry gets the white background color, a
 * visible indicator image and bold text with the larger size value. Other entries get the other
 * background color, a hidden indicator and regular text. The adapter holds no selection state of
 * its own, so callers change which entry is selected by setting the flags on the beans.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class PartsMallLeftBaseQuickAdapter extends BaseQuickAdapter<GoodsClassBean> {

	/**
	 * Context passed in by the caller and used for resources and the text setup, while the
	 * indicator setup uses the base class's mContext.
	 */
	private Context context;

	public PartsMallLeftBaseQuickAdapter(Context context, List<GoodsClassBean> list) {
		super(R.layout.patrs_mall_left_itme, list);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder holder, GoodsClassBean goodsClassBean) {
		LinearLayout rootView = holder.getView(R.id.root_view);
		rootView.setBackground(context.getResources().getDrawable(
				goodsClassBean.isSelected() ? R.color.bg_color_FFFFFF : R.color.bg_color_00ffffff));
		ImageView selectedPic = holder.getView(R.id.selected_pic);
		ScreenSizeUtil.configView(selectedPic, mContext, 8, 28, new int[] {0, 36, 24, 0}, null);
		// INVISIBLE rather than GONE keeps the indicator's space, so the class name does not shift
		// sideways when the selection changes.
		selectedPic.setVisibility(goodsClassBean.isSelected() ? View.VISIBLE : View.INVISIBLE);
		TextView className = holder.getView(R.id.class_name);
		className.setText(goodsClassBean.getGoodsClassName());
		ScreenSizeUtil.configView(className, context, 180, 100, null, null,
				goodsClassBean.isSelected() ? 28 : 24, R.color.color_302e2f);
		// Bold text matches the selected flag on every bind, so a reused row that was once
		// selected does not stay bold.
		className.getPaint().setFakeBoldText(goodsClassBean.isSelected());
		ScreenSizeUtil.setLetterSpacingNull(className);
		className.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
	}
}
