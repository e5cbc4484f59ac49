/*
 * Binds one goods line of a shopping car: the image, a bold name of up to two lines, an optional
 * activity tag, the price, the quantity with add and subtract buttons, and a choose checkbox. A
 * click first changes the bean directly (its quantity, selected flag or del flag) and then reports
 * the row's layout position to OnShoppingCarListener, which handles any further work. The isEdit
 * flag selects the mode. In edit mode the checkbox toggles the delete mark and the quantity
 * buttons are hidden. Otherwise valid goods toggle selection and can change quantity, while
 * invalid goods show a disabled icon and ignore clicks.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarGoodsBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ShoppingCarGoodsQuickAdapter extends BaseQuickAdapter<ShoppingCarGoodsBean> {

	/**
	 * Receives each click after the bean has been updated; the click handlers call it without a
	 * null check.
	 */
	private OnShoppingCarListener listener;

	/**
	 * Read only during convert, so setEdit changes only rows bound after the call.
	 */
	private boolean isEdit = false;


	public ShoppingCarGoodsQuickAdapter(List<ShoppingCarGoodsBean> list, OnShoppingCarListener listener) {
		super(R.layout.shopping_car_goods_item, list);
		this.listener = listener;
	}

	@Override
	protected void convert(final BaseViewHolder holder, final ShoppingCarGoodsBean bean) {
		LinearLayout goodsChooseBtn = holder.getView(R.id.goods_choose_btn);
		ImageView goodsChoosePic = holder.getView(R.id.goods_choose_pic);
		ScreenSizeUtil.configView(goodsChoosePic, mContext, 43, 43, new int[] {0, 95, 20, 0}, null);

		ImageView goodsImage = holder.getView(R.id.goods_pic);
		ScreenSizeUtil.configView(goodsImage, mContext, 198, 198, new int[] {0, 23, 0, 23}, null);
		ImageLoaderUtils.displayImage(bean.getGoodsImageUrl(), goodsImage);

		TextView goodsName = holder.getView(R.id.goods_name);
		ScreenSizeUtil.configView(goodsName, mContext, new int[] {20, 23, 20, 0}, null, 26, R.color.color_3d3d3d);
		goodsName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		goodsName.getPaint().setFakeBoldText(true);
		ScreenSizeUtil.setLetterSpacingNull(goodsName);
		goodsName.setText(bean.getGoodsName());
		goodsName.setSingleLine(false);
		goodsName.setMaxLines(2);
		TextView specName = holder.getView(R.id.goods_spec);
		ScreenSizeUtil.configView(specName, mContext, new int[] {20, 21, 20, 0}, null, 24, R.color.color_3d3d3d);
		specName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

		ScreenSizeUtil.setLetterSpacingNull(specName);
		specName.setText(bean.getGoodsSpecName());
		specName.setVisibility(View.GONE);

		TextView activityTag = holder.getView(R.id.activity_tag);
		activityTag.setText(bean.getActivityTag());
		// Visibility is set in both branches because row views are reused between goods that have
		// a tag and goods that do not.
		if (MyStringUtil.isEmpty(bean.getActivityTag())) {
			activityTag.setVisibility(View.GONE);
		} else {
			ScreenSizeUtil.configViewAuto(activityTag, mContext, new int[] {20, 21, 0, 0}, new int[]{15, 7, 15, 3},
					20, R.color.color_f21000);
			activityTag.setText(bean.getActivityTag());
			ScreenSizeUtil.setLetterSpacingNull(activityTag);
			activityTag.setVisibility(View.VISIBLE);
		}
		TextView goodsprice = holder.getView(R.id.goods_price);
		ScreenSizeUtil.configViewAuto(goodsprice, mContext, new int[] {20, 50, 36, 23}, null, 32, R.color.color_ed2100);
		ScreenSizeUtil.setLetterSpacingNull(goodsprice);
		goodsprice.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		// A price string of exactly "0" is not written, and the view is cleared.
		if (!"0".equals(bean.getGoodsPrice())) {
			// The yuan sign is put in front before MyStringUtil formats the price text.
			goodsprice.setText(MyStringUtil.getGoodsPriceString("¥" + bean.getGoodsPrice(), 20, 20));
		} else {
			goodsprice.setText("");
		}

		ScreenSizeUtil.configView(holder.getView(R.id.num_layout), mContext, new int[] {0, 50, 36, 23}, null);
		ImageView specNumSub = holder.getView(R.id.spec_num_sub);
		ScreenSizeUtil.configView(specNumSub, mContext, 46, 46, null, new int[] {10,10,10,10});
		TextView specNum = holder.getView(R.id.spec_num);
		ScreenSizeUtil.configView(specNum, mContext, 100, 46, null, null, 20, R.color.color_3d3d3d);
		// Appending "" turns the int quantity into text; an int passed to setText would be read as
		// a string resource id.
		specNum.setText(bean.getGoodsAlterNum() + "");	

		ImageView specNumAdd = holder.getView(R.id.spec_num_add);
		ScreenSizeUtil.configView(specNumAdd, mContext, 46, 46, null, new int[] {10,10,10,10});
		// Quantity listeners are attached only outside edit mode; the visibility branches below
		// hide the buttons in edit mode.
		if (!isEdit) {
			specNumAdd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Quantity moves in steps of minQty: with minQty 5, a count of 10 becomes 15
					// before the listener is told.
					bean.setGoodsAlterNum(bean.getGoodsAlterNum() + bean.getMinQty());
					listener.onNumAddClick(holder.getLayoutPosition());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			specNumSub.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// the quantity never drops below the minimum order quantity
					if (bean.getGoodsAlterNum() > bean.getMinQty()) {
						// With minQty 5, a count of 10 becomes 5; a tap at 5 changes nothing and
						// sends no callback, though the click is still tracked.
						bean.setGoodsAlterNum(bean.getGoodsAlterNum() - bean.getMinQty());
						listener.onNumSubClick(holder.getLayoutPosition());
					}
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		}



		// Each branch sets the icon, the choose listener and the visibility of both buttons, so a
		// reused row keeps nothing from the goods it showed before.
		if (isEdit) {
			// In edit mode the checkbox shows the del mark, which is separate from the purchase
			// selection.
			goodsChoosePic.setImageResource(bean.isDel() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
			goodsChooseBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.setDel(!bean.isDel());
					listener.onChoosedClick(holder.getLayoutPosition());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			specNumAdd.setVisibility(View.INVISIBLE);
			specNumSub.setVisibility(View.INVISIBLE);
		} else if ("1".equals(bean.getValid())) {
			goodsChoosePic.setImageResource(bean.isSelected() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
			specNumAdd.setVisibility(View.VISIBLE);
			specNumSub.setVisibility(View.VISIBLE);
			goodsChooseBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bean.setSelected(!bean.isSelected());
					listener.onChoosedClick(holder.getLayoutPosition());
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		} else {
			goodsChoosePic.setImageResource(R.mipmap.icon_unvalid);
			// Removing the listener stops an invalid goods line from being chosen.
			goodsChooseBtn.setOnClickListener(null);
			specNumAdd.setVisibility(View.INVISIBLE);
			specNumSub.setVisibility(View.INVISIBLE);
		}
	}

	public boolean isEdit() {
		return isEdit;
	}

	/**
	 * Positions are the holder's layout positions in this adapter, read when the click happens.
	 */
	public interface OnShoppingCarListener {
		void onChoosedClick(int position);
		void onNumAddClick(int position);
		void onNumSubClick(int position);
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
	}
	
}
