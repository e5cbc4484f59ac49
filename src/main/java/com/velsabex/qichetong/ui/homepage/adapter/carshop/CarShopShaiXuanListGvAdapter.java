/*
 * Feeds a BaseAdapter-backed list of filter options, and each OnlyHaveTextBean becomes one
 * rounded, bold, centred text cell. The adapter reads the list it was given directly rather than a
 * copy. getView restyles every cell from the bean's selected flag, so a change to that flag shows
 * on the next getView call.
 */
package com.velsabex.qichetong.ui.homepage.adapter.carshop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * @Decribe: 描述:  车商筛选 - 列表 adapter
 */
public class CarShopShaiXuanListGvAdapter extends BaseAdapter {

	private Context mContext;
	private List<OnlyHaveTextBean> mList;

	public CarShopShaiXuanListGvAdapter(Context mContext, List<OnlyHaveTextBean> mList) {
		this.mContext = mContext;
		this.mList = mList;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// mContext is cast to Activity to reach its layout inflater, so the adapter must be
			// built with an Activity as its context.
			convertView = ((Activity) mContext).getLayoutInflater().inflate(
					R.layout.item_car_shop_shaixuan_list, parent, false);
			holder.mTvTitle = convertView
					.findViewById(R.id.tv_item_car_shop_shaixuan_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Text colour and background both follow isSelected and are set on every call, so a
		// recycled cell never keeps the previous option's highlight.
		ViewSizeUtil.configViewInLinearLayout(holder.mTvTitle, LinearLayout.LayoutParams.MATCH_PARENT, 66, new int[] {0, 0, 0, 0}, null, 28, mList.get(position).isSelected() ? R.color.color_FF4928 : R.color.color_666666);
		holder.mTvTitle.setText(mList.get(position).getText());
		TextUtils.textBold(holder.mTvTitle);
		holder.mTvTitle.setBackgroundResource(mList.get(position).isSelected() ? R.drawable.tab_ffe9e5_all_31dp : R.drawable.tab_f7f7f7_all_31dp);
		holder.mTvTitle.setGravity(Gravity.CENTER);

		return convertView;

	}

	private static class ViewHolder {

		TextView mTvTitle;
	}

}
