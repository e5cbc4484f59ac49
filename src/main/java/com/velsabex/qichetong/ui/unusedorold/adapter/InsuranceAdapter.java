/*
 * Binds each ApprCarBean to a row showing its number and five more text values, or shows one
 * placeholder row sized to two thirds of the screen when the inherited hasNoData flag is set.
 * getView inflates one of two layouts on first use and caches the looked-up views in a ViewHolder
 * stored as the view's tag. On every call it then either sizes the placeholder or fills the six
 * text fields from mDataList at the given position. The context, list, flag and view type all come
 * from BaseListAdapter.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;

import java.util.List;

/**
 * Insurance
 */

public class InsuranceAdapter extends BaseListAdapter<ApprCarBean> {
	
	/**
	 * Keeps the constructor's context, though getView inflates through the inherited mContext.
	 */
	private Context context;
	public InsuranceAdapter(Context context, List<ApprCarBean> objects) {
		super(context, objects);
		this.context = context;
	}
	
	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(getItemViewType(position) == 0) {
				// The inherited mContext is cast to Activity to reach its inflater, so the adapter
				// must be built with an Activity; view type 0 is treated as the placeholder row.
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
				
			}else {
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.insurance_item, parent, false);
				holder.number = (TextView) convertView.findViewById(R.id.insurance_item_number);
				holder.sy = (TextView) convertView.findViewById(R.id.insurance_item_sy);
				holder.jq = (TextView) convertView.findViewById(R.id.insurance_item_jq);
				holder.hh = (TextView) convertView.findViewById(R.id.insurance_item_hh);
				holder.bl = (TextView) convertView.findViewById(R.id.insurance_item_bl);
				holder.dq = (TextView) convertView.findViewById(R.id.insurance_item_dq);
			}
			// The holder rides on the view's tag, so a recycled convertView skips the findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(hasNoData) {
			// Full system display width by two thirds of its height in pixels, with integer
			// division: a 1920-pixel-high display gives 1920 * 2 / 3 = 1280.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
			holder.noDataRootLayout.setLayoutParams(lp);
		}else {
			holder.number.setText(mDataList.get(position).getNumber());
			holder.sy.setText(mDataList.get(position).getfInsuInvalidDate());
			holder.jq.setText(mDataList.get(position).getfTraffInvalidDate());
			holder.hh.setText(mDataList.get(position).getCfhhxdq());
			holder.bl.setText(mDataList.get(position).getCfblxdq());
			holder.dq.setText(mDataList.get(position).getCfdqxdq());
		}
		
		return convertView;
	}
	
	private static class  ViewHolder{
		
		TextView number;
		TextView sy;
		TextView jq;
		TextView hh;
		TextView bl;
		TextView dq;
		LinearLayout noDataRootLayout;
	}
	
	/**
	 * 获取屏幕宽度
	 */
	private int getScreenWidth(){
		DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
		return dm2.widthPixels;
	}
	
	/**
	 * 获取屏幕高度
	 */
	private int getScreenHeight(){
		DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
		return dm2.heightPixels;
	}
	
}
