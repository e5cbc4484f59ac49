/*
 * Binds card and coupon beans to list rows, switching to the no-data layout sized to two thirds of
 * the screen when the inherited hasNoData flag is set. Each row's hot icon, section header,
 * background colour and claim-method text are chosen from string codes on the bean.
 */
package com.velsabex.qichetong.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.BYwyBean;

import java.util.List;

public class ByWuyouAdapter extends BaseListAdapter<BYwyBean> {

	private Context context;

	public ByWuyouAdapter(Context context, List<BYwyBean> objects) {
		super(context, objects);
		this.context = context;
	}

	/**
	 * holder class
	 */
	private static final class ViewHolder {
		TextView card_name;// 卡名称
		TextView card_yx_date;// 有效期
		TextView kaquan_limit;// 优惠内容
		TextView get_style;// 领取方式
		ImageView hoyt_pic;// 热推图标
		RelativeLayout card_relayout;// 装载布局
		TextView card_fengeline ;//每一个的分隔线

		LinearLayout noDataRootLayout;
	}

	/**
	 * get view by postion;
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// View type 0 gets the no-data layout with only noDataRootLayout filled, so the card
			// fields stay null in that holder.
			if(getItemViewType(position) == 0){
				convertView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_has_no_data, parent, false);
				holder.noDataRootLayout = (LinearLayout) convertView.findViewById(R.id.root_layout);
			}
			else{
				convertView = ((Activity)mContext).getLayoutInflater().inflate(
						R.layout.bywy_list_item, parent, false);

				holder.card_fengeline = (TextView) convertView
						.findViewById(R.id.card_fengeline);
				holder.card_relayout = (RelativeLayout) convertView
						.findViewById(R.id.card_relayout);
				holder.hoyt_pic = (ImageView) convertView
						.findViewById(R.id.hoyt_pic);
				holder.card_name = (TextView) convertView
						.findViewById(R.id.card_name);
				holder.kaquan_limit = (TextView) convertView
						.findViewById(R.id.kaquan_limit);
				holder.card_yx_date = (TextView) convertView
						.findViewById(R.id.card_yx_date);
				holder.get_style = (TextView) convertView
						.findViewById(R.id.get_style);

			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bind the data efficiently with the holder
		if(hasNoData){
			// Full screen width and two thirds of the screen height in pixels; for example, a
			// screen 1920 tall gives 1280.
			final AbsListView.LayoutParams lp = new AbsListView.LayoutParams(getScreenWidth(), getScreenHeight() * 2 /3);
			holder.noDataRootLayout.setLayoutParams(lp);
		} else{
			// An ishot value of "1" shows the hot icon; the string codes compared here must be
			// non-null, since equals is called on them.
			if(mDataList.get(position).getIshot().equals("1")){
				holder.hoyt_pic.setVisibility(View.VISIBLE);
			}else {
				holder.hoyt_pic.setVisibility(View.GONE);
			}
			// Ifshow values "1" and "2" show the divider as a section header with different
			// titles; any other value hides it.
			if(mDataList.get(position).getIfshow().equals("1")){
				holder.card_fengeline.setVisibility(View.VISIBLE);
				holder.card_fengeline.setText("热门推荐");
			}else if(mDataList.get(position).getIfshow().equals("2")){
				holder.card_fengeline.setVisibility(View.VISIBLE);
				holder.card_fengeline.setText("单品推荐");
			}else{
				holder.card_fengeline.setVisibility(View.GONE);
			}
			// Getway values "1" and "2" pick the yellow and blue backgrounds with their own claim
			// text; every other value, including empty, falls to green.
			if(mDataList.get(position).getGetway().equals("1")){
				holder.card_relayout.setBackgroundResource(R.drawable.yellow_shap);
				holder.get_style.setText("认证领取");
			}else if(mDataList.get(position).getGetway().equals("2")){
				holder.card_relayout.setBackgroundResource(R.drawable.blue_shap);
				holder.get_style.setText("认证在线购买");
			}else{
				holder.card_relayout.setBackgroundResource(R.drawable.green_shap);
				holder.get_style.setText("认证并在线预约");
			}
			holder.card_name.setText(mDataList.get(position).getName());
			holder.kaquan_limit.setText(mDataList.get(position).getLimit());
			// The validity line joins the start and end strings with the label and 至, so start A
			// and end B give "有效期: A至B".
			holder.card_yx_date.setText("有效期: " + mDataList.get(position).getStarttime() + "至" + mDataList.get(position).getEndtime());
		}
		return convertView;
	}

	/**
	 * Reads the system-wide display metrics in pixels rather than those of the context.
	 */
	private int getScreenWidth(){
		DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
		return displayMetric.widthPixels;
	}

	private int getScreenHeight(){
		DisplayMetrics displayMetric = Resources.getSystem().getDisplayMetrics();
		return displayMetric.heightPixels;
	}

}
