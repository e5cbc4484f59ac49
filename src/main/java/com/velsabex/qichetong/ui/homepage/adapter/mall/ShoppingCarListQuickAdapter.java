/*
 * Binds one shop group of the shopping car: a shop choose checkbox, the labelled shop name and a
 * nested list of that shop's goods drawn by a new ShoppingCarGoodsQuickAdapter. Goods callbacks
 * come from the inner listener with a goods position and are passed on with this shop's layout
 * position added, so the outer listener gets both indexes. The isEdit flag is copied into each
 * inner adapter during binding. The same flag decides which bean flags drive the shop checkbox and
 * what getAmount computes, so setEdit must come before a rebind for the change to show.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.ShoppingCarShopGoodsBean;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class ShoppingCarListQuickAdapter extends BaseQuickAdapter<ShoppingCarShopGoodsBean> {

	/**
	 * Receives shop and goods callbacks and is called without a null check.
	 */
	private OnShoppingCarListener listener;

	private boolean isEdit = false;
	
	public ShoppingCarListQuickAdapter(List<ShoppingCarShopGoodsBean> list, OnShoppingCarListener listener) {
		super(R.layout.shopping_car_list_item, list);
		this.listener = listener;
	}

	@Override
	protected void convert(final BaseViewHolder holder, final ShoppingCarShopGoodsBean bean) {
		LinearLayout rootView = holder.getView(R.id.shoppingcar_list_item_rootview);
		ScreenSizeUtil.configView(rootView, mContext, null, new int[] {20, 0, 29, 0});
		((LinearLayout) holder.getView(R.id.shop_choose_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the position is reported; changing the shop's flags or its goods is left to
				// the listener.
				listener.onShopChoosedClick(holder.getLayoutPosition());
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		ImageView shopchoosepic =  holder.getView(R.id.shoppingcar_shop_choose_pic);
		ScreenSizeUtil.configView(shopchoosepic, mContext, 43, 43, new int[] {0, 27, 20, 67}, null);
		// The icon shows the shop's all-del flag in edit mode and its all-selected flag otherwise;
		// neither flag is computed in this adapter.
		if (isEdit) {
			shopchoosepic.setImageResource(bean.isAllDel() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
		} else {
			shopchoosepic.setImageResource(bean.isAllSelected() ? R.mipmap.icon_checked : R.mipmap.icon_uncheck);
		}
		
		TextView shopName = holder.getView(R.id.shoppingcar_shop_name);
		ScreenSizeUtil.configViewAuto(shopName, mContext, null, new int[] {0, 27, 0, 67}, 28, R.color.color_3d3d3d);
		// The shop name is shown after a fixed label.
		shopName.setText("购买门店:" + bean.getShopName());
		
		RecyclerView goodsRecycler = holder.getView(R.id.shoppingcar_goods_recyclerview);
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
		goodsRecycler.setLayoutManager(layoutManager);
		// A new inner adapter is built on every bind, so it always uses the bean's current goods
		// list and the current isEdit value.
		ShoppingCarGoodsQuickAdapter adapter = new ShoppingCarGoodsQuickAdapter(bean.getShoppingCarGoodsBeanList(),
				new ShoppingCarGoodsQuickAdapter.OnShoppingCarListener() {
			@Override
			public void onChoosedClick(int position) {
				// holder.getLayoutPosition() is read when the click happens, so the shop position
				// is the current one and not the one at bind time.
				listener.onChoosedClick(holder.getLayoutPosition(), position);		
			}

			@Override
			public void onNumAddClick(int position) {
				// Quantity callbacks are not passed on while this adapter is in edit mode.
				if (!isEdit) {
					listener.onNumAddClick(holder.getLayoutPosition(), position);
				}				
			}

			@Override
			public void onNumSubClick(int position) {
				if (!isEdit) {
					listener.onNumSubClick(holder.getLayoutPosition(), position);
				}				
			}
		});
		// Set before setAdapter so the inner rows bind in the same mode as the shop row.
		adapter.setEdit(isEdit);
		goodsRecycler.setAdapter(adapter);
		TextView count = holder.getView(R.id.shoppingcar_count);
		ScreenSizeUtil.configView(count, mContext, null, new int[] {10, 10, 10, 10}, 24, R.color.color_3b3b3b);
		// Updates the bean's counts before the count text below is built from them.
		getAmount(bean);
		count.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
		count.setText("共" + bean.getCount() + "件商品 总计：" + bean.getTotalAmount() +"元");
		count.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		count.setVisibility(View.GONE);
	}

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean edit) {
		isEdit = edit;
	}

	public interface OnShoppingCarListener {
		void onChoosedClick(int position, int goodsPosition);
		void onNumAddClick(int position, int goodsPosition);
		void onNumSubClick(int position, int goodsPosition);
		void onShopChoosedClick(int position);
	}

	// In edit mode counts the goods marked for deletion, otherwise totals count and amount of the selected goods
	private void getAmount(ShoppingCarShopGoodsBean bean) {
		if (isEdit) {			
			int delNum = 0;
			// Example: goods marked del with quantities 2 and 3 give a delete count of 5, and
			// unmarked goods add nothing.
			for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
				if (bean.getShoppingCarGoodsBeanList().get(i).isDel()) {
					delNum = delNum + bean.getShoppingCarGoodsBeanList().get(i).getGoodsAlterNum();
				}
			}
			bean.setDelCount(delNum);
		} else {
			int num = 0;
			double amount = 0;
			for (int i = 0; i < bean.getShoppingCarGoodsBeanList().size(); i++) {
				if (bean.getShoppingCarGoodsBeanList().get(i).isSelected()) {
					// The price stays a string on the bean; Double.parseDouble below throws
					// NumberFormatException for non-numeric text and NullPointerException for
					// null.
					String priceString = bean.getShoppingCarGoodsBeanList().get(i).getGoodsPrice();
					int countNum = bean.getShoppingCarGoodsBeanList().get(i).getGoodsAlterNum();		
					// Example: 2 units priced "12.5" add 2 to num and add the MyToolsUtil product
					// of 2.0 and 12.5 to amount.
					Double price = MyToolsUtil.ddmul(Double.parseDouble(String.valueOf(countNum)), 
							Double.parseDouble(priceString));
					num = num + countNum;
					amount = MyToolsUtil.ddadd(amount, price);
				}
			}		
			bean.setCount(num);
			// The total is stored as the string form of the double.
			bean.setTotalAmount(amount + "");
		}		
	}
}
