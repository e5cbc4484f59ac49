/*
 * Shows YcWuYouBean card and coupon offers as rows with a picture, a name, limit text, an
 * acquisition label and a validity range, or a placeholder row when the inherited hasNoData flag
 * is set. getView inflates the chosen layout once and caches its views in a ViewHolder tag. It
 * then picks the picture and label from the bean's type code, and for type "7" also from its
 * grade.
 */
package com.velsabex.qichetong.ui.unusedorold.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.adapter.BaseListAdapter;
import com.velsabex.qichetong.ui.unusedorold.model.YcWuYouBean;

import java.util.List;

/**
 * WuYou
 */

public class YcWuYouAdapter extends BaseListAdapter<YcWuYouBean> {
	
	private Context context;
	public YcWuYouAdapter(Context context, List<YcWuYouBean> objects) {
		super(context, objects);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			if(getItemViewType(position) == 0) {
				// mContext must be an Activity for the inflater cast; view type 0 gets the
				// placeholder.
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
				
			}else {
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.yangche_wuyou_item, parent, false);
				holder.kaquan_pic = (ImageView) convertView.findViewById(R.id.kaquan_pic);
				holder.kaquan_name = (TextView) convertView.findViewById(R.id.kaquan_name);
				holder.kaquan_limit1 = (TextView) convertView.findViewById(R.id.kaquan_limit1);
				holder.kaquan_get = (TextView) convertView.findViewById(R.id.kaquan_get);
				holder.kaquan_date = (TextView) convertView.findViewById(R.id.kaquan_date);
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(hasNoData) {
			// The placeholder is the full system display width by two thirds of its height, with
			// integer division rounding down.
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 / 3);
			holder.noDataRootLayout.setLayoutParams(lp);
		}else {
			// Type "7" branches on grade: grade "1" gets its own picture and the certification
			// label, grades "2" and "3" get the online top-up label with their own pictures, and
			// any other grade, such as "4", falls to the last picture.
			if(mDataList.get(position).getType().equals("7")){
				if(mDataList.get(position).getGrage().equals("1")){
					holder.kaquan_pic.setImageResource(R.mipmap.yin_card);
					holder.kaquan_get.setText("认证获取");
				}else if(mDataList.get(position).getGrage().equals("2")){
					holder.kaquan_get.setText("在线储值");
					holder.kaquan_pic.setImageResource(R.mipmap.jin_card);
				}else if(mDataList.get(position).getGrage().equals("3")){
					holder.kaquan_get.setText("在线储值");
					holder.kaquan_pic.setImageResource(R.mipmap.baijin_card);
				}else{
					holder.kaquan_get.setText("在线储值");
					holder.kaquan_pic.setImageResource(R.mipmap.zuanshi_card);
				}
			}else if(mDataList.get(position).getType().equals("5")){
				holder.kaquan_get.setText("在线购买");
				holder.kaquan_pic.setImageResource(R.mipmap.chuzhi);
			}else if(mDataList.get(position).getType().equals("6")){
				holder.kaquan_get.setText("在线购买");
				holder.kaquan_pic.setImageResource(R.mipmap.bujimingka);
			}else if(mDataList.get(position).getType().equals("4")){
				holder.kaquan_get.setText("在线购买");
				holder.kaquan_pic.setImageResource(R.mipmap.yangchewuyou);
			}
			holder.kaquan_name.setText(mDataList.get(position).getName());
			holder.kaquan_limit1.setText(mDataList.get(position).getLimit());
			// The validity text is the raw start and end time strings joined by a fixed separator,
			// with no reformatting.
			holder.kaquan_date.setText("有效期: "+mDataList.get(position).getStarttime()+"至"+mDataList.get(position).getEndtime());

		}
		
		return convertView;
	}
	
	
	private static final  class ViewHolder{
		
		ImageView kaquan_pic;
		TextView kaquan_name;
		TextView kaquan_limit1;
		TextView kaquan_get;
		TextView kaquan_date;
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
